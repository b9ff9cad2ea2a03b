/*
 * Parcelable pair of an integer id and an optional MultiStringBean name. Its text form is the
 * name's current text.
 */
package com.dorlalio.drivers.bean.common

import android.os.Parcel
import android.os.Parcelable

data class NameBean(var id: Int, var name:MultiStringBean?) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, id first and then name. Changing one
     * order without the other breaks unparceling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readParcelable<MultiStringBean>(MultiStringBean::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeParcelable(name, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NameBean> {
        override fun createFromParcel(parcel: Parcel): NameBean = NameBean(parcel)
        override fun newArray(size: Int): Array<NameBean?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        // A null name renders as an empty string.
        return name?.getCurrentText() ?: ""
    }
}
