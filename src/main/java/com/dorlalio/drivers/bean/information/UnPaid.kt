/*
 * Unpaid amount paired with its currency code, held in RiderBean.unpaid.
 */
package com.dorlalio.drivers.bean.information

data class UnPaid(
    var unpaid_amount: Double,
    var currency_code: String,
)
