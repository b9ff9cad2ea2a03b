/*
 * Extends Order with detail-only fields: creation time, exchange rate, total paid, bags, remarks
 * and region code.
 */
package com.dorlalio.drivers.bean.order

class OrderDetails : Order() {
    var create_time: Long? = null
    //汇率
    var exchange_rate = 0.0

    //总额
    var total_pay_price = 0.0
    var bags: ArrayList<ProductBag>? = null
    var message: OrderRemarks? = null
    var region_code: Long = 0
}
