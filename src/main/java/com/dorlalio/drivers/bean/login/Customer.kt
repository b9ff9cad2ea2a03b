/*
 * Holds one user's account and profile fields, mostly as nullable strings, and flattens them into
 * an Android Parcel so they can pass between components. writeToParcel and the Parcel constructor
 * walk the same eighteen fields in the same order. CREATOR rebuilds each instance through that
 * constructor.
 */
package com.dorlalio.drivers.bean.login

import android.os.Parcel
import android.os.Parcelable

class Customer() : Parcelable {
    var token: String? = null
    var mobile: String? = null
    var gender: String? = null
    var nickname: String? = null
    var uuid: String? = null
    var uid: String? = null
    var phone_number: String? = null
    var is_new: String? = null
    var face: String? = null
    var country_code: String? = null
    var bind_uuid: String? = null
    var ucasta: String? = null
    var name: String? = null
    var avatar: String? = null
    var avatar_hd: String? = null
    var area_code: String? = null
    var binds: Array<out String>? = null
    var region_code: Long = 0

    /**
     * These four fields are never written or read by the parcel methods, so a Customer rebuilt
     * from a Parcel holds 0 or null in them.
     */
    var cancelled_time: Long = 0
    var cancelled_token: String? = null
    var cancelled_ucasta: String? = null
    var revert_time: Long = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field on
     * one side only shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        token = parcel.readString()
        mobile = parcel.readString()
        gender = parcel.readString()
        nickname = parcel.readString()
        uuid = parcel.readString()
        uid = parcel.readString()
        phone_number = parcel.readString()
        is_new = parcel.readString()
        face = parcel.readString()
        country_code = parcel.readString()
        bind_uuid = parcel.readString()
        ucasta = parcel.readString()
        name = parcel.readString()
        avatar = parcel.readString()
        avatar_hd = parcel.readString()
        area_code = parcel.readString()
        // createStringArray returns null when a null array was written, so a null binds stays null
        // across the round trip.
        binds = parcel.createStringArray()
        region_code = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(mobile)
        parcel.writeString(gender)
        parcel.writeString(nickname)
        parcel.writeString(uuid)
        parcel.writeString(uid)
        parcel.writeString(phone_number)
        parcel.writeString(is_new)
        parcel.writeString(face)
        parcel.writeString(country_code)
        parcel.writeString(bind_uuid)
        parcel.writeString(ucasta)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(avatar_hd)
        parcel.writeString(area_code)
        parcel.writeStringArray(binds)
        parcel.writeLong(region_code)
    }

    /**
     * 0 means no special contents, such as file descriptors, are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(parcel)
        }

        /**
         * Returns a sized array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }


}
