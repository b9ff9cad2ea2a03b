/*
 * Keeps collecting location fixes in the background and has them uploaded on a fixed period.
 * onCreate starts an AMap location client with GaodeOption.defaultOption. Each successful fix is
 * rounded by DorlaLioUtils and saved as the latest LocationBean. A main-looper Handler runs
 * uploadTask, which calls DataUploadHelper and then re-posts itself. onDestroy cancels that loop
 * and tears down the client. The companion start and onDestroy functions send Intents, so any
 * caller can start or stop the service without holding it.
 */
package com.dorlalio.drivers.module.main

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.module.common.map.GaodeOption
import com.dorlalio.drivers.utils.DataUploadHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.location.bean.LocationBean

/**
 * 后台定位：保存每次定位结果，并每隔DataUploadHelper.period秒交给DataUploadHelper上报。
 * 由首页启动，退出登录时经DorlaLioUtils调用onDestroy()停止。
 */
class LocationService : Service() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // If the service is already running, startService does not call onCreate again, so
            // calling start twice creates no second client or upload loop.
            context.startService(Intent(context, LocationService::class.java))
        }

        /**
         * 停止定位服务
         */
        fun onDestroy() {
            // Uses the application object, so the service can be stopped from a place that has no
            // Activity or Context.
            val app = DorlaLioApplication.getApplicationObj()
            app.stopService(Intent(app, LocationService::class.java))
        }
    }

    private var locationClient: AMapLocationClient? = null
    /**
     * The same Handler must be used to post and to remove uploadTask, otherwise removeCallbacks in
     * onDestroy would miss it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val uploadTask = object : Runnable {
        override fun run() {
            DataUploadHelper.uploadData(this@LocationService)
            // period is in seconds and is read again on every run; for example, 30 schedules the
            // next upload 30000 ms later.
            handler.postDelayed(this, DataUploadHelper.period * 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        locationClient = AMapLocationClient(applicationContext).apply {
            setLocationOption(GaodeOption.defaultOption)
            setLocationListener { onLocationChanged(it) }
            startLocation()
        }
        // The first upload comes one full period after start, not at once.
        handler.postDelayed(uploadTask, DataUploadHelper.period * 1000)
    }

    /**
     * Only successful fixes (error code 0) are kept, rounded to six decimals.
     */
    private fun onLocationChanged(location: AMapLocation) {
        // Failed fixes are dropped, so the last saved position stays in place.
        if (location.errorCode != 0) return
        val bean = LocationBean().apply {
            latitude = location.latitude
            longitude = location.longitude
        }
        DorlaLioUtils.saveLocationInfo(DorlaLioUtils.setLocationFormat(bean))
    }

    override fun onDestroy() {
        // Removing uploadTask first stops the loop, which would otherwise keep re-posting itself
        // after the service has ended.
        handler.removeCallbacks(uploadTask)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }
}
