/*
 * Describes one add-on item attached to a product. It is parcelable for passing between
 * components, and IParamsFormat.format() turns it into a JSONObject through Gson.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.bean.common.MultiStringBean
import com.dorlalio.drivers.http.IParamsFormat
import com.google.gson.Gson
import org.json.JSONObject

class ProductAppendages() : IParamsFormat, Parcelable {
    var id: Int = 0
    var item_title: String? = null
    var item_title_lang: MultiStringBean? = null
    var final_price: Float = 0.0f
    var limit_num: Int = 0
    var quantity: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        item_title = parcel.readString()
        final_price = parcel.readFloat()
        limit_num = parcel.readInt()
        quantity = parcel.readInt()
    }

    /**
     * True when quantity equals limit_num exactly. With both at their default 0 it is already
     * true, and a quantity above the limit gives false.
     */
    fun haveLimit(): Boolean {
        return limit_num == quantity
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun format(): JSONObject {
        // Goes through a Gson JSON string, so the result holds every serialized field, including
        // item_title_lang, which the parcel does not carry.
        val dataString = Gson().toJson(this)
        return JSONObject(dataString)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(item_title)
        parcel.writeFloat(final_price)
        parcel.writeInt(limit_num)
        parcel.writeInt(quantity)
    }

    override fun toString(): String {
        return "ProductAppendages(id=$id, item_title=$item_title, final_price=$final_price, limit_num=$limit_num, quantity=$quantity)"
    }

    val productTitle: String?
        get() {
            // Falls back to item_title only when item_title_lang is null.
            return if (item_title_lang == null) {
                item_title
            } else {
                item_title_lang?.getCurrentText()
            }
        }

    companion object CREATOR : Parcelable.Creator<ProductAppendages> {
        override fun createFromParcel(parcel: Parcel): ProductAppendages {
            return ProductAppendages(parcel)
        }

        override fun newArray(size: Int): Array<ProductAppendages?> {
            return arrayOfNulls(size)
        }
    }
}
