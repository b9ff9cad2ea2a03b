package com.dorlalio.library.mapgaode

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer

/**
 * Prepares the Gaode (AMap) map and location SDKs before the first map view is made: the SDKs
 * refuse to work until told the user has seen and agreed to the privacy policy (which the app
 * asks for at its first start).
 */
object AMapManager {

    @JvmStatic
    fun init(context: Context) {
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
    }
}
