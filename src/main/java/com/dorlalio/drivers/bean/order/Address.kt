/*
 * Holds one contact address for an order and passes it between Android components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR builds instances through that constructor, so the two lists must always change together.
 * Nullable values such as the MultiStringBean label and the coordinates go through calls that keep
 * null distinct from a default.
 */
package com.dorlalio.drivers.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.MultiStringBean
import com.dorlalio.drivers.utils.toResString

class Address() : Parcelable {

    var id: Int = 0
    //联系人
    var contact: String? = null
    //微信号
    var wx_account: String? = null

    //联系电话
    var mobile: String? = null
    //详细地址
    var address2: String? = null
    //简短地址
    var address1: String? = null
    //址标签名称 公司 家 学校
    var address: MultiStringBean? = null
    var lng: Double? = null
    var lat: Double? = null
    var gender: String? = null
    var address_photo: String? = null
    var address_photo2: String? = null

    /**
     * Only "F" and "M" map to a localized salutation through toResString; any other value,
     * including null, returns null.
     */
    fun getGenderString(): String? {
        return if (gender == "F") toResString(R.string.gender_ms) else if (gender == "M") toResString(R.string.gender_mr) else null
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        contact = parcel.readString()
        wx_account = parcel.readString()
        mobile = parcel.readString()
        address2 = parcel.readString()
        address1 = parcel.readString()
        // readParcelable pairs with writeParcelable below, so an absent label comes back as null.
        address = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // readValue with an as? cast keeps a missing coordinate null instead of turning it into
        // 0.0, matching writeValue in writeToParcel.
        lng = parcel.readValue(Double::class.java.classLoader) as? Double
        lat = parcel.readValue(Double::class.java.classLoader) as? Double
        gender = parcel.readString()
        address_photo = parcel.readString()
        address_photo2 = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(contact)
        parcel.writeString(wx_account)
        parcel.writeString(mobile)
        parcel.writeString(address2)
        parcel.writeString(address1)
        // Field order here is the wire format; reordering any write without the matching read
        // shifts every later field.
        parcel.writeParcelable(address, flags)
        parcel.writeValue(lng)
        parcel.writeValue(lat)
        parcel.writeString(gender)
        parcel.writeString(address_photo)
        parcel.writeString(address_photo2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
