package com.dorlalio.drivers.bean.common

import com.contrarywind.interfaces.IPickerViewData

/**
 * A bank the rider can choose; the picker shows its name.
 */
class BankItemBean : IPickerViewData {
    var id: Long? = null
    var bank_name: String? = null

    override fun getPickerViewText(): String = bank_name ?: ""
}
