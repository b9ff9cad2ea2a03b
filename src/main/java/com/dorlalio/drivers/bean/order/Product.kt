/*
 * Holds one order line item parsed from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must change together. Fields outside that pair, such as title_lang, skus, images and
 * the discount fields, come back with their initial values. finalPrice and productTitle are worked
 * out from the stored fields on each read.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.bean.common.MultiStringBean
import com.google.gson.annotations.SerializedName

class Product() : Parcelable {
    var id: Int? = null
    var store_id: Int? = null
    var unit: String? = null
    var title_lang: MultiStringBean? = null
    var main_img: Array<String>? = null
    var title: String? = null
    var desc: String? = null
    var hot: String? = null
    var must: String? = null
    var inventory: String? = null
    var sales: String? = null
    var price: Double = 0.0
    var variant_id: Int = 0
    var is_discount: Int = 0
    var discount_amount: Float = 0.0f
    var final_price: Double = 0.0
    var packing_fee: Double = 0.0
    var images: ArrayList<String>? = null
    var quantity: Int = 0

    /**
     * Gson fills this from either a "picture" or an "img" key and writes it back under "picture".
     */
    @SerializedName(value = "picture", alternate = ["img"])
    var picture: String? = null

    var skus: ArrayList<ProductOptionItem> = arrayListOf()
    var condiments: ArrayList<ProductAppendages> = arrayListOf()
    var collection_ids: IntArray? = null

    var total_price: Double = 0.0
    var total_final_amount: Double = 0.0
    /**
     * Unlike the other totals this starts at -1.0, and that value stays when the JSON has no such
     * key, because the no-argument constructor runs before Gson sets fields.
     */
    var total_real_pay_price: Double = -1.0
    var total_amount: Double = 0.0
    var pay_price: Double = 0.0
    // 配料的钱
    var per_product_condiments_pay_price: Double = 0.0

    var condiments_amount: Float = 0.0f

    constructor(parcel: Parcel) : this() {
        // writeValue/readValue keep a null id distinct from 0, and the safe cast turns anything
        // that is not an Int into null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        store_id = parcel.readValue(Int::class.java.classLoader) as? Int
        unit = parcel.readString()
        main_img = parcel.createStringArray()
        title = parcel.readString()
        desc = parcel.readString()
        hot = parcel.readString()
        must = parcel.readString()
        inventory = parcel.readString()
        sales = parcel.readString()
        price = parcel.readDouble()
        variant_id = parcel.readInt()
        final_price = parcel.readDouble()
        packing_fee = parcel.readDouble()
        quantity = parcel.readInt()
        picture = parcel.readString()
        // createTypedArrayList gives null when a null list was written, so this falls back to an
        // empty list to keep condiments non-null.
        condiments = parcel.createTypedArrayList(ProductAppendages.CREATOR) ?: ArrayList()
        collection_ids = parcel.createIntArray()
        total_price = parcel.readDouble()
        total_real_pay_price = parcel.readDouble()
        total_amount = parcel.readDouble()
        pay_price = parcel.readDouble()
        per_product_condiments_pay_price = parcel.readDouble()
    }

    /**
     * 最终支付金额
     * ==
     * (支付单价+单个商品的配料价格) * 数量
     *
     */
    val finalPrice: Double
        get() {
            // Example: pay_price 10.0, per_product_condiments_pay_price 2.5 and quantity 3 give
            // (10.0 + 2.5) * 3 = 37.5. With quantity 0 the result is 0.0.
            return (pay_price + per_product_condiments_pay_price) * quantity
        }

    /**
     * Must write in the same order the Parcel constructor reads; adding or moving one line shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(store_id)
        parcel.writeString(unit)
        parcel.writeStringArray(main_img)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(hot)
        parcel.writeString(must)
        parcel.writeString(inventory)
        parcel.writeString(sales)
        parcel.writeDouble(price)
        parcel.writeInt(variant_id)
        parcel.writeDouble(final_price)
        parcel.writeDouble(packing_fee)
        parcel.writeInt(quantity)
        parcel.writeString(picture)
        parcel.writeTypedList(condiments)
        parcel.writeIntArray(collection_ids)
        parcel.writeDouble(total_price)
        parcel.writeDouble(total_real_pay_price)
        parcel.writeDouble(total_amount)
        parcel.writeDouble(pay_price)
        parcel.writeDouble(per_product_condiments_pay_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    val productTitle: String?
        get() {
            // Uses title only when title_lang is null. If title_lang exists but its
            // getCurrentText() gives null, the result is null, with no fallback to title.
            return if (title_lang == null) {
                title
            } else {
                title_lang?.getCurrentText()
            }
        }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
