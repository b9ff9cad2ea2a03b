/*
 * Holds app settings and turns their coded values into boolean checks: string flags must equal
 * exactly "1", and int codes are matched against fixed numbers.
 */
package com.dorlalio.drivers.bean.common

class ConfigBean {
    var phone: MultiStringBean? = null
    var meiqia_key: String? = null
    var customer_service_enabled: String = "1"
    /**
     * A null value here makes canContractService return false.
     */
    var etalk_state: String? = "0"

    /**
     * 0 selects JPush and 1 selects Tpns; any other value makes both isJPush and isTpns false.
     */
    var push_channel: Int = 0
    var rider_talk_tool_set: Int = 0
    var banner_rotation_time: Int = 5

    /**
     * 是否开放注册
     */
    var rider_apply: Int = 1

    fun customerServiceIsEnabled(): Boolean {
        return "1" == customer_service_enabled
    }

    fun canContractService(): Boolean {
        return "1" == etalk_state
    }

    fun haveRegisterEnable(): Boolean {
        return 1 == rider_apply
    }

    /**
     * haveETalk is true only when rider_talk_tool_set is 2.
     */
    fun isJPush(): Boolean = push_channel == 0
    fun isTpns(): Boolean = push_channel == 1
    fun haveETalk(): Boolean = rider_talk_tool_set == 2
}
