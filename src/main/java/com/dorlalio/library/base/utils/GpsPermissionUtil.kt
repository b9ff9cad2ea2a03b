package com.dorlalio.library.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

object GpsPermissionUtil {

    /** Whether the device's location service (GPS or network) is on. */
    @JvmStatic
    fun isLocationServiceOpen(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Whether fine location is granted. */
    @JvmStatic
    fun isLocationPermissionOpen(activity: Activity): Boolean =
        granted(activity, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Whether location is granted; from Android 12 an approximate grant counts too. */
    @JvmStatic
    fun hasLocationPermission31(context: Context): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && granted(context, Manifest.permission.ACCESS_COARSE_LOCATION))

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
