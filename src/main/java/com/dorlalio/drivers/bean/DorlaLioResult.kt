/*
 * Carries an operation outcome as a nullable error code plus message, and can be passed between
 * Android components through a Parcel.
 */
package com.dorlalio.drivers.bean

import android.os.Parcel
import android.os.Parcelable

class DorlaLioResult() : Parcelable {
    /**
     * 错误码，为空时表示成功
     */
    var errorCode: Int? = null

    /**
     * 错误提示
     */
    var errorMessage: String? = null

    constructor(parcel: Parcel) : this() {
        // The code is written with writeValue and read back with readValue, which keeps null
        // distinct from any number, so a success result stays a success after parceling.
        errorCode = parcel.readValue(Int::class.java.classLoader) as? Int
        errorMessage = parcel.readString()
    }

    //是否成功
    fun isSuccess(): Boolean {
        return errorCode == null
    }

    override fun toString(): String {
        return "{ errorCode = $errorCode, errorMessage = $errorMessage}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in the Parcel constructor.
        parcel.writeValue(errorCode)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DorlaLioResult> {
        override fun createFromParcel(parcel: Parcel): DorlaLioResult {
            return DorlaLioResult(parcel)
        }

        override fun newArray(size: Int): Array<DorlaLioResult?> {
            return arrayOfNulls(size)
        }
    }

}
