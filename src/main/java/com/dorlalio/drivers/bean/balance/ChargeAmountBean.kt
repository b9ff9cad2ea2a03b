/*
 * Holds one selectable charge amount, where selected may be null and defaults to false.
 */
package com.dorlalio.drivers.bean.balance

data class ChargeAmountBean(var amount:Int, var selected: Boolean? = false)
