/*
 * Holds finish, cancel and overall counts plus a nullable cid string.
 */
package com.dorlalio.drivers.bean.common

class CommonBean {
    var finish_total : Int = 0
    var cancel_total : Int = 0
    var count : Int = 0
    var cid : String? = null
}
