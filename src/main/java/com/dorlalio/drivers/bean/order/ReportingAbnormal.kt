/*
 * Carries a report tied to an order number, with a reason id, text, an image list and a status,
 * and is passed between components as a Parcelable. Its read order mirrors its write order.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable

class ReportingAbnormal() : Parcelable {
    
    var order_no: String? = null
    var reason_id: Int? = null
    var content: String? = null
    var image: List<String>? = null
    var status: Int = 0

    constructor(parcel: Parcel) : this() {
        order_no = parcel.readString()
        reason_id = parcel.readValue(Int::class.java.classLoader) as? Int
        content = parcel.readString()
        image = parcel.createStringArrayList()
        status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_no)
        // writeValue lets a null reason_id survive the parcel, which writeInt could not represent.
        parcel.writeValue(reason_id)
        parcel.writeString(content)
        // A null image list is written as a null marker and read back as null by
        // createStringArrayList.
        parcel.writeStringList(image)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportingAbnormal> {
        override fun createFromParcel(parcel: Parcel): ReportingAbnormal {
            return ReportingAbnormal(parcel)
        }

        override fun newArray(size: Int): Array<ReportingAbnormal?> {
            return arrayOfNulls(size)
        }
    }

}
