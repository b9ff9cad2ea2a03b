package com.dorlalio.drivers.bean.event

import com.dorlalio.drivers.bean.settle.SettleInBean

/**
 * Settings/profile change posted on EventBus. type: "single" (work status or profile text),
 * "location", "info", "bank", "settleIn".
 */
class SetEvent(var type: String, var status: Int = 0) {
    var busy_type: String? = null
    var value: String? = null
    var settleInBean: SettleInBean? = null
}
