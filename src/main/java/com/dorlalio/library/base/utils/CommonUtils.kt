package com.dorlalio.library.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object CommonUtils {

    /**
     * Value of the x-lld header: the region the user works in; null while no region is known
     * (a code of 0 or below).
     */
    @JvmStatic
    fun getLldValue(context: Context, regionCode: Long): String? =
        if (regionCode > 0) regionCode.toString() else null

    /** Now, in milliseconds since the epoch (UTC). */
    @JvmStatic
    fun getTimeInZeroTimeZone(): Long = System.currentTimeMillis()

    /** Opens the system location settings, answering to [requestCode]. */
    @JvmStatic
    fun openLocationSettings(activity: Activity?, requestCode: Int) {
        activity ?: return
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }

    /** Opens this app's page in the system settings, answering to [requestCode]. */
    @JvmStatic
    fun openAppSettings(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Whether [mobile] is a mobile number for the dialling code [areaCode] (e.g. "86" or "+855"):
     * China takes 11 digits starting with 1, other regions 6 to 13 digits.
     */
    @JvmStatic
    fun isMobileNo(areaCode: String, mobile: String?): Boolean {
        if (mobile.isNullOrEmpty()) return false
        return if (areaCode.trim().removePrefix("+") == "86") {
            Regex("^1\\d{10}$").matches(mobile)
        } else {
            Regex("^\\d{6,13}$").matches(mobile)
        }
    }
}
