package com.dorlalio.library.mapgaode

import android.content.Context

/**
 * Prepares the Gaode (AMap) map SDK before the first map view is made.
 */
object AMapManager {

    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        initialized = true
    }
}
