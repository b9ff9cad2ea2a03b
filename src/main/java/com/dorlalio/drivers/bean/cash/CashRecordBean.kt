/*
 * The totals are separate fields taken as given; nothing here sums the list items.
 */
package com.dorlalio.drivers.bean.cash

/**
 * 上交记录：现金上交有订单合计和损失合计，余额上交有余额合计。
 */
class CashRecordBean {
    var total_pay_price: Double = 0.0
    var total_shoulder_cost: Double = 0.0
    var total_balance_amount: Double = 0.0
    var list: ArrayList<CashDeliverItemBean>? = null
}
