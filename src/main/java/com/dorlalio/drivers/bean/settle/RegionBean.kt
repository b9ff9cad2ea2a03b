/*
 * A Parcelable region tree node that holds a code, a selection flag and its child nodes. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, since a
 * Parcel keeps no field names, and any mismatch shifts every later value.
 */
package com.dorlalio.drivers.bean.settle

import android.os.Parcel
import android.os.Parcelable

class RegionBean() : Parcelable {

    var id: Int = 0

    var name: String? = ""

    var region_code: Long = 0

    var index: IntArray? = null

    var parentId: String? = null

    var select: Boolean = false

    var children: Array<RegionBean>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        region_code = parcel.readLong()
        index = parcel.createIntArray()
        parentId = parcel.readString()
        // The Boolean is stored as a byte, where 1 means true and 0 means false.
        select = parcel.readByte() != 0.toByte()
        // Children are read through this same CREATOR, so a whole subtree travels in one parcel.
        children = parcel.createTypedArray(CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeLong(region_code)
        parcel.writeIntArray(index)
        parcel.writeString(parentId)
        parcel.writeByte(if (select) 1 else 0)
        parcel.writeTypedArray(children, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionBean> {
        override fun createFromParcel(parcel: Parcel): RegionBean {
            return RegionBean(parcel)
        }

        override fun newArray(size: Int): Array<RegionBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Prints arrays by content, and this recurses through each child's toString, so a deep
        // tree gives long output.
        return "RegionBean(id=$id, name=$name, region_code=$region_code, index=${index?.contentToString()}, parentId=$parentId, select=$select, children=${children?.contentToString()})"
    }


}
