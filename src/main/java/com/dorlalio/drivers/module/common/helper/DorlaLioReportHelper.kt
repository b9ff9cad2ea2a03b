/*
 * Sends analytics events for user activity, device activity, registration and login. Each public
 * method builds an inner JSON object of ids, language or location and a report time. It then wraps
 * that object with an event name into a string body and passes it to report with an empty
 * callback. report adds an optional x-lld header and hands the body and the user agent to
 * ReportHelper.
 */
package com.dorlalio.drivers.module.common.helper

import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.report.ReportHelper

object DorlaLioReportHelper {

    /**
     * 上报用户活跃
     */
    fun reportUserActive() {
        // When no location is known, lat and lng are sent as empty strings rather than being left
        // out.
        val locationInfo = DorlaLioUtils.getLocationInfo()
        val eventStr = ParamsBuilder()
            .add("user_uuid", DorlaLioUtils.getUid())
            .add("device_uuid", DorlaLioUtils.getUUID())
            .add("lat", locationInfo?.latitude ?: "")
            .add("lng", locationInfo?.longitude ?: "")
            .add("report_time", CommonUtils.getTimeInZeroTimeZone())
            .buildJSONObject()

        val data = ParamsBuilder()
            .add("event", "user.active")
            .add("data", eventStr)
            .buildStr()
        // The empty lambda discards whatever ReportHelper passes back.
        report(data) {}
    }

    /**
     * 上报设备活跃
     */
    fun reportDeviceActive() {
        val locationInfo = DorlaLioUtils.getLocationInfo()
        val eventStr = ParamsBuilder()
            .add("device_uuid", DorlaLioUtils.getUUID())
            .add("lat", locationInfo?.latitude ?: "")
            .add("lng", locationInfo?.longitude ?: "")
            .add("report_time", CommonUtils.getTimeInZeroTimeZone())
            .buildJSONObject()

        val data = ParamsBuilder()
            .add("event", "device.active")
            .add("data", eventStr)
            .buildStr()
        report(data) {}
    }

    /**
     * 上报设备，注册
     */
    fun registerUserActive() {
        // Registration and login stamp report_time as Unix seconds from the local clock, while the
        // active events use the zero-time-zone value from CommonUtils.
        val eventStr = ParamsBuilder()
            .add("user_uuid", DorlaLioUtils.getUid())
            .add("lang", DorlaLioLanguageUtils.getLanguage())
            .add("report_time", System.currentTimeMillis() / 1000)
            .buildJSONObject()
        val data = ParamsBuilder()
            .add("event", "user.register")
            .add("data", eventStr)
            .buildStr()
        report(data) {}
    }

    /**
     * 上报设备，登录
     */
    fun loginUserActive() {
        val eventStr = ParamsBuilder()
            .add("user_uuid", DorlaLioUtils.getUid())
            .add("device_uuid", DorlaLioUtils.getUUID())
            .add("lang", DorlaLioLanguageUtils.getLanguage())
            .add("report_time", System.currentTimeMillis() / 1000)
            .buildJSONObject()
        val data = ParamsBuilder()
            .add("event", "user.login")
            .add("data", eventStr)
            .buildStr()
        report(data) {}
    }

    /**
     * The x-lld header is added only when getLldValue returns non-null for the region code fetched
     * with -1; the callback goes through to ReportHelper unchanged.
     */
    fun report(data: String?, callback: (String) -> Unit) {
        val header = LinkedHashMap<String, String>()
        CommonUtils.getLldValue(
            DorlaLioApplication.getApplicationObj(),
            DorlaLioUtils.getRegionCode(-1)
        )?.let {
            header["x-lld"] = it
        }
        ReportHelper.report(data, DorlaLioUtils.buildUserAgent(), header, callback)
    }
}
