/*
 * Pairs a charge amount with an optional redPacket value that defaults to 0.
 */
package com.dorlalio.drivers.bean.balance

data class ChargeAmountTitleBean(var amount:Int,var redPacket: Int? = 0)
