package com.dorlalio.drivers.module.violation.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * 违规与申诉接口，返回原始ResponseBody，由Model解析。
 */
interface ViolationApiService {
    /**
     * 违规记录：month 为 yyyy-MM，day 为空时是整月
     */
    @GET("/1.0/rider/violation")
    fun getViolationRecord(@Query("month") month: String, @Query("day") day: String?): Observable<ResponseBody>

    /**
     * 违规详情，violation_id 或 audit_id 之一可以为 -1
     */
    @GET("/1.0/rider/violation/detail")
    fun getViolationDetail(@Query("violation_id") violationId: Long, @Query("audit_id") auditId: Long): Observable<ResponseBody>

    /**
     * 提交申诉
     */
    @POST("/1.0/rider/violation/appeal")
    fun postAppeal(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 撤回申诉
     */
    @PUT("/1.0/rider/violation/appeal/withdraw")
    fun withdrawAppeal(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 申诉列表：状态、创建日期范围(秒)、页码
     */
    @GET("/1.0/rider/violation/appeals")
    fun getAppealList(
        @Query("status") status: Int?,
        @Query("begin") begin: Long?,
        @Query("end") end: Long?,
        @Query("page") page: Int
    ): Observable<ResponseBody>
}
