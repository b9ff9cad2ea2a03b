/*
 * Identity verification record of name, ID number, ID image, review status and reason, made
 * Parcelable so RiderBean can nest it. All five fields are strings, and the constructor reads them
 * in the same order writeToParcel writes them, which is what makes the round trip line up.
 */
package com.dorlalio.drivers.bean.information

import android.os.Parcel
import android.os.Parcelable

class VerifyBean() : Parcelable {
    var id_name: String? = null
    var id_number: String? = null
    var id_img: String? = null
    var status: String? = null //0审核中 1成功 2失败
    var reason: String? = null

    constructor(parcel: Parcel) : this() {
        id_name = parcel.readString()
        id_number = parcel.readString()
        id_img = parcel.readString()
        // status is kept as a string, not a number, on both the write and the read side.
        status = parcel.readString()
        reason = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_name)
        parcel.writeString(id_number)
        parcel.writeString(id_img)
        parcel.writeString(status)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyBean> {
        override fun createFromParcel(parcel: Parcel): VerifyBean {
            return VerifyBean(parcel)
        }

        override fun newArray(size: Int): Array<VerifyBean?> {
            return arrayOfNulls(size)
        }
    }


}
