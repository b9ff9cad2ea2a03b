package com.dorlalio.drivers.module.attendance.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 考勤接口：月份参数格式 yyyy-MM，返回原始ResponseBody，由Model解析。
 */
interface AttendanceApiService {
    /**
     * 月度考勤（在线时长统计和每天签到签退）
     */
    @GET("/1.0/rider/attendance")
    fun getAttendance(@Query("month") month: String): Observable<ResponseBody>

    /**
     * 月度排班（班次和签到情况）
     */
    @GET("/1.0/rider/schedule")
    fun getSchedule(@Query("month") month: String): Observable<ResponseBody>

    /**
     * 班次时间列表
     */
    @GET("/1.0/rider/shift")
    fun getShiftList(@Query("date") date: String): Observable<ResponseBody>
}
