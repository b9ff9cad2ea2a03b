package com.dorlalio.drivers.module.common.map

import com.amap.api.location.AMapLocationClientOption

/**
 * 高德定位参数
 */
object GaodeOption {

    /**
     * A fresh option for every client, with the SDK's defaults.
     */
    val defaultOption: AMapLocationClientOption
        get() = AMapLocationClientOption()
}
