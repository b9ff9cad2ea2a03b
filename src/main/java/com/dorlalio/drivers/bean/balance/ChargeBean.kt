/*
 * Holds one charge with its amount; selected starts false but may be null.
 */
package com.dorlalio.drivers.bean.balance

/**
 * 待上交的充值记录，selected 为页面上的勾选状态。
 */
class ChargeBean {
    var id: Int = 0
    var charge_no: String? = null
    var user: String? = null
    var amount: Double = 0.0
    var selected: Boolean? = false
}
