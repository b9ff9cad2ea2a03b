/*
 * Rider profile with review status, busy state, station, identity verification, bank details,
 * region and plate number, made Parcelable to pass between Android components. The nested
 * VerifyBean and BankBean are written by their own writeToParcel and rebuilt through their own
 * CREATOR, so they travel inside the same parcel. The Parcel constructor must read in the same
 * sequence that writeToParcel writes.
 */
package com.dorlalio.drivers.bean.information

import android.os.Parcel
import android.os.Parcelable

class RiderBean() : Parcelable {
    var is_need_sign_in: Boolean? = false //需要弹窗提示对配送中、接单中状态进行签退
    var status: Int = 0//(1已审核，2待审核 3拒绝)
    var desc: String? = null//审核失败原因
    var rider_id: Int = 0//骑手id
    var busy_type: String? = null//忙碌类型（1-繁忙，2-休息）
    var busy_desc: String? = null//繁忙状态
    var station_id: String? = null//站点id
    var station_name: String? = null//站点名称
    var verify: VerifyBean? = null//身份信息
    var bank_info: BankBean? = null//银行信息
    var unpaid: UnPaid? = null //未付款信息
    var region_code: Long? = null //区域code
    var numberplate: String? = null//车牌号

    constructor(parcel: Parcel) : this() {
        // status and rider_id are non-null Ints, so plain readInt and writeInt pair them.
        status = parcel.readInt()
        desc = parcel.readString()
        rider_id = parcel.readInt()
        busy_type = parcel.readString()
        busy_desc = parcel.readString()
        station_id = parcel.readString()
        station_name = parcel.readString()
        // readParcelable uses the nested type's class loader to find its CREATOR; a null written
        // by writeParcelable reads back as null.
        verify = parcel.readParcelable(VerifyBean::class.java.classLoader)
        bank_info = parcel.readParcelable(BankBean::class.java.classLoader)
        // writeValue and readValue keep a null region_code; as? Long turns any other type into
        // null.
        region_code = parcel.readValue(Long::class.java.classLoader) as? Long
        numberplate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(desc)
        parcel.writeInt(rider_id)
        parcel.writeString(busy_type)
        parcel.writeString(busy_desc)
        parcel.writeString(station_id)
        parcel.writeString(station_name)
        parcel.writeParcelable(verify, flags)
        parcel.writeParcelable(bank_info, flags)
        parcel.writeValue(region_code)
        parcel.writeString(numberplate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RiderBean> {
        override fun createFromParcel(parcel: Parcel): RiderBean {
            return RiderBean(parcel)
        }

        override fun newArray(size: Int): Array<RiderBean?> {
            return arrayOfNulls(size)
        }
    }
}
