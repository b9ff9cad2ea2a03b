/*
 * Carries one image as a local Uri and a remote URL string, and passes between Android components
 * as a Parcelable. The file name is derived from imageUrl only, through DorlaLioUtils.getFileName,
 * and imageUri plays no part in it.
 */
package com.dorlalio.drivers.bean.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.dorlalio.drivers.utils.DorlaLioUtils

class ImageBean() : Parcelable {
    var imageUri: Uri? = null
    var imageUrl: String? = null

    /**
     * A property named fileName would compile to a getter clashing with this method, which is why
     * the property below uses the JVM name fileNameValue.
     */
    fun getFileName() = DorlaLioUtils.getFileName(imageUrl)
    // Property form of getFileName, as the upload screens read it.
    @get:JvmName("fileNameValue") val fileName: String get() = getFileName()

    /**
     * Reads imageUri then imageUrl, the same order writeToParcel writes them; changing one order
     * without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this() {
        imageUri = parcel.readParcelable(Uri::class.java.classLoader)
        imageUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }

}
