/*
 * Shared order model passed between screens as a Parcelable and extended by OrderDetails. Helpers
 * turn raw codes into booleans: type 1 means takeaway, type 2 express, pay_type 98 cash on
 * delivery, and 1 means yes for the large and urge flags. The Parcel constructor must read fields
 * in exactly the sequence writeToParcel writes them. That sequence differs from the declaration
 * order: for example, currency_code comes after urge_status and store_make_time comes near the
 * end. A new field must therefore go in at the same position in both methods. Nested Address,
 * ETalkType, OrderCompensate and ReportingAbnormal values are rebuilt by their own creators.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.bean.common.MultiStringBean

/**
 * 公共模型
 */
open class Order() : Parcelable {

    /**
     * Drives haveTakeWay, isTakeaway (1) and isExpressOrder (2); any other value makes all three
     * false.
     */
    var type: Int = 1
    var status: Int = 0
    /**
     * Defaults to an empty string rather than null, but a parcel can still restore it as null.
     */
    var currency_code: String? = ""
    //订单编号
    var order_no: String? = null
    //	订单状态
    var order_status: String? = null

    //1	是否大订单：1.是，0.否
    var is_large_order: Int = 0

    //配送状态
    var delivery_status: Int = 0

    //配送时间(预计送达时间)
    var delivery_expected_time: Long = 0

    //配送费
    var delivery_fee: Double? = null

    //商店名字
    var store_name: String? = null
    var store_name_lang: MultiStringBean? = null

    //商店号码
    var store_mobile: String? = null

    //商店编号
    var store_no: String? = null

    //商店logo
    var store_logo: String? = null

    //售后订单
    var refund_status: Int = 0
    var refund_type: Int = 0

    //用户地址
    var user_address: Address? = null

    //配送地址
    var product_address: Address? = null


    //顾客支付方式
    var pay_type: Int = 0

    //距离
    var distance: Float = 0f

    //提交时间
    var store_make_time: Long = 0

    //骑手确认取货图片
    var rider_confirm_images: List<String>? = null

    //商家头像数据
    var store_head_photo: List<String>? = null
    var etalk: ETalkType? = null

    //异常订单
    var unnormal_status: Int = 0
    var unnormal_reason: MultiStringBean? = null
    var unnormal_record: ArrayList<ReportingAbnormal>? = null


    var urge_status: Int = 0

    //骑手取货时间
    var rider_picked_time: Long = 0
    var is_compensate: Int = 0

    var compensate: OrderCompensate? = null
    var rider_deliveried_time: Long = 0
    var food_photo: String? = null

    fun haveTakeWay(): Boolean {
        return type == 1
    }

    fun haveLarge(): Boolean {
        return is_large_order == 1
    }

    //98 货到付款
    fun havePayCash(): Boolean {
        return pay_type == 98
    }

    fun haveUrge(): Boolean {
        return urge_status == 1
    }

    fun isTakeaway(): Boolean {
        return type == 1
    }

    fun isExpressOrder(): Boolean {
        return type == 2
    }

    /**
     * True when etalk exists and supports the user or the store; rider support alone gives false.
     * For example, support_user 0 and support_store 1 gives true, and a null etalk gives false.
     */
    fun haveETalk(): Boolean {
        if (etalk != null) {
            if (etalk?.haveUser() == true) {
                return true
            }
            if (etalk?.haveStore() == true) {
                return true
            }
        }
        return false
    }

    /**
     * Prefers the localized text from store_name_lang whenever that object is present, and uses
     * plain store_name only when it is null.
     */
    fun getStoreName(): String? {
        return if (store_name_lang == null) store_name else store_name_lang?.getCurrentText()
    }

    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        status = parcel.readInt()
        order_no = parcel.readString()
        order_status = parcel.readString()
        is_large_order = parcel.readInt()
        delivery_status = parcel.readInt()
        delivery_expected_time = parcel.readLong()
        // readValue keeps a null fee distinct from 0.0.
        delivery_fee = parcel.readValue(Double::class.java.classLoader) as? Double
        store_name = parcel.readString()
        store_name_lang = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        store_mobile = parcel.readString()
        store_no = parcel.readString()
        store_logo = parcel.readString()
        refund_status = parcel.readInt()
        refund_type = parcel.readInt()
        user_address = parcel.readParcelable(Address::class.java.classLoader)
        product_address = parcel.readParcelable(Address::class.java.classLoader)
        pay_type = parcel.readInt()
        distance = parcel.readFloat()
        unnormal_status = parcel.readInt()
        unnormal_reason = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // createTypedArrayList uses the ReportingAbnormal companion as its creator and pairs with
        // writeTypedList, so a null list reads back as null.
        unnormal_record = parcel.createTypedArrayList(ReportingAbnormal)
        urge_status = parcel.readInt()
        // currency_code is read here, after urge_status, because that is where writeToParcel
        // writes it.
        currency_code = parcel.readString()
        rider_picked_time = parcel.readLong()
        is_compensate = parcel.readInt()
        compensate = parcel.readParcelable(OrderCompensate::class.java.classLoader)
        rider_deliveried_time = parcel.readLong()
        food_photo = parcel.readString()
        store_make_time = parcel.readLong()
        // Both image lists use the string-list pair, so a null list stays null and an empty list
        // stays empty.
        rider_confirm_images = parcel.createStringArrayList()
        store_head_photo = parcel.createStringArrayList()
        etalk = parcel.readParcelable(ETalkType::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(status)
        parcel.writeString(order_no)
        parcel.writeString(order_status)
        parcel.writeInt(is_large_order)
        parcel.writeInt(delivery_status)
        parcel.writeLong(delivery_expected_time)
        parcel.writeValue(delivery_fee)
        parcel.writeString(store_name)
        parcel.writeParcelable(store_name_lang, flags)
        parcel.writeString(store_mobile)
        parcel.writeString(store_no)
        parcel.writeString(store_logo)
        parcel.writeInt(refund_status)
        parcel.writeInt(refund_type)
        parcel.writeParcelable(user_address, flags)
        parcel.writeParcelable(product_address, flags)
        parcel.writeInt(pay_type)
        parcel.writeFloat(distance)
        parcel.writeInt(unnormal_status)
        parcel.writeParcelable(unnormal_reason, flags)
        // Must stay paired with createTypedArrayList in the constructor; both encode the list
        // length before the elements.
        parcel.writeTypedList(unnormal_record)
        parcel.writeInt(urge_status)
        parcel.writeString(currency_code)
        parcel.writeLong(rider_picked_time)
        parcel.writeInt(is_compensate)
        parcel.writeParcelable(compensate, flags)
        parcel.writeLong(rider_deliveried_time)
        parcel.writeString(food_photo)
        parcel.writeLong(store_make_time)
        parcel.writeStringList(rider_confirm_images)
        parcel.writeStringList(store_head_photo)
        parcel.writeParcelable(etalk, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
