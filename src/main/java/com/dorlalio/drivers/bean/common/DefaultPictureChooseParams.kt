/*
 * Converts a selection count and crop flag into PictureSelectorParams through its builder; isCrop
 * defaults to true, and @JvmOverloads also gives Java a one-argument constructor.
 */
package com.dorlalio.drivers.bean.common

import com.dorlalio.library.image2.album.bean.PictureSelectorParams

class DefaultPictureChooseParams @JvmOverloads constructor(var selectNum: Int, var isCrop: Boolean = true) {
    fun changeToPictureParams(): PictureSelectorParams {
        return PictureSelectorParams.Builder()
            .setCropValue(isCrop)
            .setSelectNumValue(selectNum)
            .build()
    }
}
