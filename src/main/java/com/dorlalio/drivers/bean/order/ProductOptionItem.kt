/*
 * Describes one selectable option of a product, with a haveSelect flag for the current choice. It
 * is passed between components as a Parcelable.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.bean.common.MultiStringBean

class ProductOptionItem() : Parcelable {

    var id: Int = 0
    var title_lang: MultiStringBean? = null
    var title: String? = null
    var haveSelect = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        // The Boolean travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        haveSelect = parcel.readByte() != 0.toByte()
    }

    override fun toString(): String {
        return "ProductOptionItem(id=$id, title=$title, haveSelect=$haveSelect)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeByte(if (haveSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    val optionTitle: String?
        get() {
            // title_lang is not parceled, so on an unparceled copy this always returns title.
            return if (title_lang == null) {
                title
            } else {
                title_lang?.getCurrentText()
            }
        }

    companion object CREATOR : Parcelable.Creator<ProductOptionItem> {
        override fun createFromParcel(parcel: Parcel): ProductOptionItem {
            return ProductOptionItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductOptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
