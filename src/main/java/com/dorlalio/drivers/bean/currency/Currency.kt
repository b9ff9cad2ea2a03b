package com.dorlalio.drivers.bean.currency

/**
 * The region's currency: its code and symbol, and the rates of the currencies (code -> how many of
 * it one USD buys).
 */
class Currency {
    var currency_code: String? = null
    var symbol: String? = null
    var rate: Map<String, Double>? = null
}
