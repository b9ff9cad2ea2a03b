/*
 * Carries one violation between screens through a Parcel and turns its type number into a
 * localized label. The Parcel constructor and writeToParcel must read and write the same six
 * fields in the same order, or every field after a mismatch is read wrongly.
 */
package com.dorlalio.drivers.bean.violation

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.R
import com.dorlalio.drivers.utils.toResString

/**
 * One violation of the rider, passed between screens as a Parcelable. status 1 means no appeal yet;
 * 2 to 7 follow the appeal (as ApprovalBean.status).
 */
class ViolationBean() : Parcelable {
    var id: Long? = 0L
    var order_no: String? = null
    var status: Int = 1
    var type: Int = 0 //违规类型
    var distance: Double? = null
    var daily: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue brings back null when a null id was written; the safe cast also gives null if
        // any other type comes back.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        order_no = parcel.readString()
        status = parcel.readInt()
        type = parcel.readInt()
        distance = parcel.readValue(Double::class.java.classLoader) as? Double
        daily = parcel.readString()
    }

    /**
     * An appeal can be made while none has been submitted.
     */
    fun haveAppeal(): Boolean = status < 2

    /**
     * Types 1 to 3 each have their own label; any other number, including the default 0, gets the
     * unknown text.
     */
    fun formatTypeDesc(): String? = when (type) {
        1 -> toResString(R.string.violation_type_to_store)
        2 -> toResString(R.string.violation_type_pick)
        3 -> toResString(R.string.violation_type_deliver)
        else -> toResString(R.string.un_known)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(order_no)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeValue(distance)
        parcel.writeString(daily)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android finds the static creator field it needs to
     * rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ViolationBean> {
        override fun createFromParcel(parcel: Parcel): ViolationBean = ViolationBean(parcel)

        override fun newArray(size: Int): Array<ViolationBean?> = arrayOfNulls(size)
    }
}
