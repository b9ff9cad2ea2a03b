/*
 * Holds a nickname, the id_name, id_number and id_img fields and a region code, and carries them
 * between components as a Parcelable. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package com.dorlalio.drivers.bean.settle

import android.os.Parcel
import android.os.Parcelable

class SettleInBean() : Parcelable {

    var nickname: String? = null
    var id_name: String? = null
    var id_number: String? = null
    var id_img: String? = null
    var region_code: Long? = null

    constructor(parcel: Parcel) : this() {
        nickname = parcel.readString()
        id_name = parcel.readString()
        id_number = parcel.readString()
        id_img = parcel.readString()
        // region_code is a nullable Long, so it goes through readValue and writeValue, which can
        // record null. The safe cast gives null if the stored value is not a Long.
        region_code = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(id_name)
        parcel.writeString(id_number)
        parcel.writeString(id_img)
        parcel.writeValue(region_code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettleInBean> {
        override fun createFromParcel(parcel: Parcel): SettleInBean {
            return SettleInBean(parcel)
        }

        override fun newArray(size: Int): Array<SettleInBean?> {
            return arrayOfNulls(size)
        }
    }

}
