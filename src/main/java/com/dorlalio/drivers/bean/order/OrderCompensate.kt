/*
 * Wraps the overtime compensation rules attached to an order. The list is parcelled as a typed
 * list using the OverTimeRuleBean creator, so a null list is written and read back as null.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable

class OrderCompensate() : Parcelable {

    var config: ArrayList<OverTimeRuleBean>? = null

    constructor(parcel: Parcel) : this() {
        config = parcel.createTypedArrayList(OverTimeRuleBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(config)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCompensate> {
        override fun createFromParcel(parcel: Parcel): OrderCompensate {
            return OrderCompensate(parcel)
        }

        override fun newArray(size: Int): Array<OrderCompensate?> {
            return arrayOfNulls(size)
        }
    }
}
