/*
 * Holds a latitude and longitude pair, defaulting to 0.0 and 0.0, with data-class equality and
 * copy. It passes between components as a Parcelable that stores lat then lng.
 */
package com.dorlalio.drivers.bean.common

import android.os.Parcel
import android.os.Parcelable

data class LatLngBean(var lat: Double = 0.0, var lng: Double = 0.0) : Parcelable {

    /**
     * Must read lat before lng, mirroring writeToParcel, or the two coordinates swap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatLngBean> {
        override fun createFromParcel(parcel: Parcel): LatLngBean {
            return LatLngBean(parcel)
        }

        override fun newArray(size: Int): Array<LatLngBean?> {
            return arrayOfNulls(size)
        }
    }
}
