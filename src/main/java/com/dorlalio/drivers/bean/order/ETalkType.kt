/*
 * Holds flags for whether communication with the user, the store and the rider is supported,
 * parcelled as three nullable Ints in a fixed order. Order.haveETalk combines haveUser and
 * haveStore to decide whether talking is available at all.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable

//非空 是否支持对接顾客 通讯
class ETalkType() : Parcelable {
    var support_user: Int? = 0
    var support_store: Int? = 0
    var support_rider: Int? = 0

    /**
     * Only an exact value of 1 counts as supported; null, 0 or any other number gives false.
     */
    fun haveUser(): Boolean {
        return support_user != null && support_user == 1
    }

    fun haveStore(): Boolean {
        return support_store != null && support_store == 1
    }

    constructor(parcel: Parcel) : this() {
        // readValue returns a boxed value or null, and the as? cast turns any unexpected type into
        // null rather than throwing.
        support_user = parcel.readValue(Int::class.java.classLoader) as? Int
        support_store = parcel.readValue(Int::class.java.classLoader) as? Int
        support_rider = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(support_user)
        parcel.writeValue(support_store)
        parcel.writeValue(support_rider)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ETalkType> {
        override fun createFromParcel(parcel: Parcel): ETalkType {
            return ETalkType(parcel)
        }

        override fun newArray(size: Int): Array<ETalkType?> {
            return arrayOfNulls(size)
        }
    }
}
