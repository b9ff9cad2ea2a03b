/*
 * Cash summary holding two total amounts plus the per-order CashDeliverItemBean list.
 */
package com.dorlalio.drivers.bean.cash

import java.util.ArrayList

class CashBean {
    var total_pay_price: Double = 0.0
    var total_shoulder_cost: Double = 0.0
    var list: ArrayList<CashDeliverItemBean>? = null
}
