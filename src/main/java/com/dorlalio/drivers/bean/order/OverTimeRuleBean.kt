/*
 * One overtime compensation rule, parcelled as three nullable values in a fixed order: overtime,
 * compensate, then redpacket_amount. The Parcel constructor reads them back in that same order.
 * CREATOR lets OrderCompensate rebuild typed lists of these rules from a parcel.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable

class OverTimeRuleBean() : Parcelable {

    var overtime: Int? = null
    var compensate: Double? = null
    var redpacket_amount: Double? = null

    constructor(parcel: Parcel) : this() {
        // readValue paired with an as? cast keeps a null field null instead of defaulting it to
        // zero, and turns an unexpected type into null.
        overtime = parcel.readValue(Int::class.java.classLoader) as? Int
        compensate = parcel.readValue(Double::class.java.classLoader) as? Double
        redpacket_amount = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(overtime)
        parcel.writeValue(compensate)
        parcel.writeValue(redpacket_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverTimeRuleBean> {
        override fun createFromParcel(parcel: Parcel): OverTimeRuleBean {
            return OverTimeRuleBean(parcel)
        }

        override fun newArray(size: Int): Array<OverTimeRuleBean?> {
            return arrayOfNulls(size)
        }
    }
}
