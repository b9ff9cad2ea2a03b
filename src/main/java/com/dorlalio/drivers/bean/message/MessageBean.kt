/*
 * Holds one message with its read and creation times and two boolean flags, and carries it through
 * an Android Parcel. The Parcel constructor reads fields in the order writeToParcel writes them,
 * and CREATOR rebuilds instances through it.
 */
package com.dorlalio.drivers.bean.message

import android.os.Parcel
import android.os.Parcelable

class MessageBean() : Parcelable {
    var id: Int? = null
    var title: String? = null
    var link: String? = null
    var read_time: Long? = 0
    var create_time: Long? = 0
    var content: String? = null
    var isOpen: Boolean = false
    var isSelect: Boolean = false

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which tags each value with its type, so a null id or
        // time survives the round trip. If the value is not of the expected type, as? leaves the
        // field null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        link = parcel.readString()
        read_time = parcel.readValue(Long::class.java.classLoader) as? Long
        create_time = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        isOpen = parcel.readByte() != 0.toByte()
        isSelect = parcel.readByte() != 0.toByte()
    }

    /**
     * A missing read_time counts as 0, so null or 0 means unread, while 1 means read.
     */
    fun isRead(): Boolean {
        return (read_time ?: 0) > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeValue(read_time)
        parcel.writeValue(create_time)
        parcel.writeString(content)
        parcel.writeByte(if (isOpen) 1 else 0)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageBean> {
        override fun createFromParcel(parcel: Parcel): MessageBean {
            return MessageBean(parcel)
        }

        override fun newArray(size: Int): Array<MessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
