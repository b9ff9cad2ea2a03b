/*
 * Bank card details, made Parcelable so they can pass between Android components. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding or moving
 * a field means changing both together.
 */
package com.dorlalio.drivers.bean.information

import android.os.Parcel
import android.os.Parcelable

class BankBean() : Parcelable {
    var type: String? = ""//持卡人
    var subbranch: String? = null//分行
    var bank_no: String? = null//银行卡号
    var bank_name: String? = null//银行名称
    var status: Int? = null//审核状态[1维护;2驳回;3待审核;4通过]

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        subbranch = parcel.readString()
        bank_no = parcel.readString()
        bank_name = parcel.readString()
        // status goes through writeValue and readValue so a null Int comes back as null; the as?
        // cast turns any other type into null.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(subbranch)
        parcel.writeString(bank_no)
        parcel.writeString(bank_name)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankBean> {
        override fun createFromParcel(parcel: Parcel): BankBean {
            return BankBean(parcel)
        }

        override fun newArray(size: Int): Array<BankBean?> {
            return arrayOfNulls(size)
        }
    }


}
