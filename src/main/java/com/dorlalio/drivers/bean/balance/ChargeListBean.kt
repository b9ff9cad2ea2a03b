/*
 * total_amount is its own field and is not summed from list.
 */
package com.dorlalio.drivers.bean.balance

/**
 * 待上交的充值合计和列表
 */
class ChargeListBean {
    var total_amount: Double = 0.0
    var list: MutableList<ChargeBean>? = null
}
