/*
 * Pairs a bank name with a selected flag, set at construction or later.
 */
package com.dorlalio.drivers.bean.information

class BankList {
    var bankName: String? = null
    var select: Boolean = false

    constructor()
    constructor(bankName: String?, select: Boolean) {
        this.bankName = bankName
        this.select = select
    }

}
