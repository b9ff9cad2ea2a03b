/*
 * Holds one violation approval and can be passed between Android components as a Parcelable.
 * Integer status codes (2–7) and type codes (1–3) map to string resources and boolean checks;
 * codes 4 and 6 both mean rejected. Nullable Long fields go through writeValue/readValue so that
 * null survives the trip. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.dorlalio.drivers.bean.violation

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.utils.toResString

class ApprovalBean() : Parcelable {

    var id: Long? = 0L
    var violation_id: Long? = 0L
    var status = 2 //审批状态
    var desc: String? = null //	描述
    var photo: List<String>? = null //	证明图 多个证明图Url
    var create_time: Long? = 0L //	创建时间
    var modified_time: Long? = null //	修改时间
    var order_no: String? = null //订单号
    var type = 0 //违规类型

    /**
     * The read order matches writeToParcel, including order_no before modified_time. Swapping
     * either side alone would shift every later field. A value that is not a Long becomes null
     * through as?.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        violation_id = parcel.readValue(Long::class.java.classLoader) as? Long
        status = parcel.readInt()
        desc = parcel.readString()
        photo = parcel.createStringArrayList()
        create_time = parcel.readValue(Long::class.java.classLoader) as? Long
        order_no = parcel.readString()
        modified_time = parcel.readValue(Long::class.java.classLoader) as? Long
        type = parcel.readInt()
    }

    fun formatStatusDesc(): String? {
        var statusDesc: String? = null
        // Status 4 and 6 give the same rejected text, which matches hasReject treating both as
        // rejections.
        statusDesc = when (status) {
            2 -> toResString(R.string.violation_status_submit)
            3 -> toResString(R.string.violation_status_approval_ing)
            4 -> toResString(R.string.violation_status_rejected)
            5 -> toResString(R.string.violation_status_pass)
            6 -> toResString(R.string.violation_status_rejected)
            7 -> toResString(R.string.violation_status_withdraw)
            else -> toResString(R.string.un_known)
        }
        return statusDesc
    }

    fun formatTypeDesc(): String? {
        var violationType: String? = null
        when (type) {
            1 -> violationType = toResString(R.string.violation_type_to_store)
            2 -> violationType = toResString(R.string.violation_type_pick)
            3 -> violationType = toResString(R.string.violation_type_deliver)
            else -> violationType = toResString(R.string.un_known)
        }
        return violationType
    }

    fun getViolationReason(): String? = desc

    /**
     * A null photo list gives an empty result. Otherwise it builds one ImageBean per URL, in the
     * same order.
     */
    fun getImageList(): List<ImageBean> {
        val imageList: MutableList<ImageBean> = ArrayList()
        photo.orEmpty().forEach {
            val imageBean = ImageBean()
            imageBean.imageUrl = it
            imageList.add(imageBean)
        }
        return imageList
    }

    fun hasReject(): Boolean {
        return status == 4 || status == 6
    }

    fun hasPass(): Boolean {
        return status == 5
    }

    fun hasWithdraw(): Boolean {
        return status == 7
    }

    fun isSubmit(): Boolean {
        return status == 2
    }

    /**
     * Ints use writeInt because they are never null. Nullable Longs use writeValue, which writes a
     * type tag so null can be read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(violation_id)
        parcel.writeInt(status)
        parcel.writeString(desc)
        parcel.writeStringList(photo)
        parcel.writeValue(create_time)
        parcel.writeString(order_no)
        parcel.writeValue(modified_time)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that field to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ApprovalBean> {
        override fun createFromParcel(parcel: Parcel): ApprovalBean {
            return ApprovalBean(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalBean?> {
            return arrayOfNulls(size)
        }
    }
}
