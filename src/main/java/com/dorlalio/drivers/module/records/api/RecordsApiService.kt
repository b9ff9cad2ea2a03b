package com.dorlalio.drivers.module.records.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 工资单、订单统计和排行、团队、余额充值、现金上交的接口，返回原始ResponseBody，由Model解析。
 */
interface RecordsApiService {
    /**
     * 工资单，monthly(yyyy-MM)为空时为最近一期
     */
    @GET("/1.0/rider/salary")
    fun getSalary(@Query("monthly") monthly: String?): Observable<ResponseBody>

    /**
     * 确认工资
     */
    @POST("/1.0/rider/salary/confirm")
    fun confirmSalary(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 工资异议
     */
    @POST("/1.0/rider/salary/dissent")
    fun dissentSalary(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 月度订单统计
     */
    @GET("/1.0/rider/statistics")
    fun getStatistics(@Query("month") month: String): Observable<ResponseBody>

    /**
     * 排行榜 type 1完成单量 2好评
     */
    @GET("/1.0/rider/ranking")
    fun getRanking(@Query("type") type: Int, @Query("month") month: String): Observable<ResponseBody>

    /**
     * 我的团队
     */
    @GET("/1.0/rider/team")
    fun getTeam(): Observable<ResponseBody>

    /**
     * 充值金额和红包
     */
    @GET("/1.0/rider/balance/charge/options")
    fun getChargeOptions(): Observable<ResponseBody>

    /**
     * 充值
     */
    @POST("/1.0/rider/balance/charge")
    fun postCharge(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 待上交的充值
     */
    @GET("/1.0/rider/balance/charges")
    fun getCharges(): Observable<ResponseBody>

    /**
     * 上交充值款
     */
    @POST("/1.0/rider/balance/deliver")
    fun deliverCharges(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 站点列表
     */
    @GET("/1.0/rider/stations")
    fun getStations(): Observable<ResponseBody>

    /**
     * 待上交的现金
     */
    @GET("/1.0/rider/cash")
    fun getCash(): Observable<ResponseBody>

    /**
     * 上交现金
     */
    @POST("/1.0/rider/cash/turnover")
    fun turnover(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 上交记录 type cash|balance，日期范围(秒)
     */
    @GET("/1.0/rider/cash/records")
    fun getCashRecords(
        @Query("type") type: String,
        @Query("begin") begin: Long?,
        @Query("end") end: Long?
    ): Observable<ResponseBody>
}
