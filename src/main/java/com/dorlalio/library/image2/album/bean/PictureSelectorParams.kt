/*
 * Fixed settings for one picture selection: whether to crop, how many items may be picked, and
 * video length limits in minutes for picking and for recording. Only the nested Builder can
 * construct it.
 */
package com.dorlalio.library.image2.album.bean

/**
 * What a picture selection allows: how many items, cropping, and video lengths (in minutes).
 */
class PictureSelectorParams private constructor(
    val isCrop: Boolean,
    val selectNum: Int,
    val selectVideoMaxMinutes: Int,
    val recorderVideoMaxMinutes: Int,
) {
    class Builder {
        private var crop = false
        /**
         * Defaults to one item, and PictureSelectorHelper allows multiple selection only when this
         * is above 1.
         */
        private var selectNum = 1
        private var selectVideoMax = 0
        private var recorderVideoMax = 0

        fun setCropValue(crop: Boolean) = apply { this.crop = crop }

        fun setSelectNumValue(num: Int) = apply { this.selectNum = num }

        fun setSelectVideoMaxMinutes(minutes: Int) = apply { this.selectVideoMax = minutes }

        fun setRecorderVideoMaxMinutes(minutes: Int) = apply { this.recorderVideoMax = minutes }

        fun build() = PictureSelectorParams(crop, selectNum, selectVideoMax, recorderVideoMax)
    }
}
