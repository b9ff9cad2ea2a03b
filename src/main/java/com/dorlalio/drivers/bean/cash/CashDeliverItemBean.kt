/*
 * One order's cash record: pay and refund amounts, store, platform and rider shares of shoulder
 * cost, turnover time and a nullable selection flag. allLost adds the three shares through
 * OperationUtils.sum, and collection takes that total away from total_pay_price.
 */
package com.dorlalio.drivers.bean.cash

import com.dorlalio.library.base.utils.OperationUtils

class CashDeliverItemBean {
    var total_pay_price: Double = 0.0
    var refund_price: Double = 0.0
    var order_no: String? = null
    var platform_shoulder_cost: Double = 0.0
    var rider_shoulder_cost: Double = 0.0
    var store_shoulder_cost: Double = 0.0
    var turn_over_time: Long? = null

    var selected: Boolean? = false

    val allLost: Double
        get() = OperationUtils.sum(
            store_shoulder_cost,
            OperationUtils.sum(platform_shoulder_cost, rider_shoulder_cost)
        )

    /**
     * Has no backing field, so it is recomputed on each read and follows any later change to the
     * cost fields.
     */
    val collection: Double
        get() = OperationUtils.sub(total_pay_price, allLost)

}
