/*
 * Carries a device's jPushId and tpsnToken, plus two integer push type codes.
 */
package com.dorlalio.drivers.bean.push

class PushInfoBean {

    var jPushId: String? = null

    var tpsnToken: String? = null

    companion object {

        const val PUSH_TYPE_JG = 1

        const val PUSH_TYPE_XG = 2
    }

}
