package com.dorlalio.drivers.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils

object PhoneUtils {

    /**
     * An id of this device: the stored Android id, else the system's (apps may not read the IMEI).
     */
    fun getDeviceID(context: Context?): String? {
        context ?: return null
        return DorlaLioUtils.getAndroidID()?.takeIf { it.isNotEmpty() } ?: getAndroidID(context)
    }

    /**
     * The system's Android id, kept with DorlaLioUtils.saveAndroidId.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context?): String? {
        context ?: return null
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!id.isNullOrEmpty()) DorlaLioUtils.saveAndroidId(id)
        return id
    }

    /**
     * Opens the dialer with the number.
     */
    fun dial(mobile: String?) {
        if (mobile.isNullOrEmpty()) return
        val context: Context = ActivityUtils.getTopActivity() ?: return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
    }
}
