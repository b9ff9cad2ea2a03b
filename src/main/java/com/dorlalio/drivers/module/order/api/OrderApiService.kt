/*
 * Declares the rider's order endpoints as a Retrofit interface: list queries, the grab, arrive,
 * take and complete transitions, details, progress, translation, currency, abnormal reports and
 * route data. Every method returns an RxJava Observable of the raw ResponseBody, so no envelope
 * parsing happens here. Callers such as the order detail and list code unwrap it with parseData or
 * HttpResultBuilder and turn refusals into ServicesException. Transition and report calls take a
 * prebuilt RequestBody, so the field names are set by whoever builds it, for example ParamsBuilder
 * in the detail model. Retrofit omits nullable @Query values when they are null, which keeps
 * unused history filters off the request. The array parameter in getOrderListForIMSelect is
 * repeated once per element, and its map entries are added to the query string.
 */
package com.dorlalio.drivers.module.order.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 订单接口：列表、状态流转（接单、到店、取餐、完成）、详情、进度、翻译、汇率、异常上报和路线。
 * 所有接口都返回原始ResponseBody，由调用方解析。
 */
interface OrderApiService {

    /**
     * type: waiting | pick | pickedup | deliveried | history；筛选参数为空时不发送
     */
    @GET("/1.0/rider/orders/{type}")
    fun getOrderList(
        @Path("type") type: String,
        @Query("last_id") lastId: String,
        @Query("date_start") dateStart: Long?,
        @Query("date_end") dateEnd: Long?,
        @Query("order_no") orderNo: String?,
        @Query("status2") status2: Int?
    ): Observable<ResponseBody>

    /**
     * IM选择订单，talkor_uuids以数组参数发送
     */
    @GET("/1.0/rider/im/orders")
    fun getOrderListForIMSelect(
        @Query("last_id") lastId: String,
        @QueryMap params: Map<String, String>,
        @Query("talkor_uuids[]") uuids: Array<String>
    ): Observable<ResponseBody>

    /**
     * 接单
     */
    @PUT("/1.0/rider/order/grab")
    fun putOrderPickUp(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 到店
     */
    @PUT("/1.0/rider/order/arrive")
    fun putArriveStore(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 取餐
     */
    @PUT("/1.0/rider/order/take")
    fun putOrderTaking(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 完成订单
     */
    @PUT("/1.0/rider/order/complete")
    fun putOrderComplete(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * A plain GET with no parameters. Like every other call here, its body is left for the caller
     * to interpret.
     */
    @GET("/1.0/rider/order/check")
    fun checkNewOrder(): Observable<ResponseBody>

    /**
     * 超时补偿规则
     */
    @GET("/1.0/rider/order/compensate")
    fun getCompensate(@Query("region_code") regionCode: Long): Observable<ResponseBody>

    /**
     * 订单详情
     */
    @GET("/1.0/order/order/{order_no}")
    fun getOrderDetails(@Path("order_no") orderNo: String): Observable<ResponseBody>

    /**
     * 订单进度
     */
    @GET("/1.0/order/order/{order_no}/progress")
    fun getOrderProgress(@Path("order_no") orderNo: String): Observable<ResponseBody>

    /**
     * 翻译备注 {text, target}
     */
    @POST("/1.0/rider/translate")
    fun translate(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 当前地区币种
     */
    @GET("/1.0/rider/currency")
    fun getCurrency(): Observable<ResponseBody>

    /**
     * 异常原因列表
     */
    @GET("/1.0/rider/order/reasons")
    fun getReportingReasons(): Observable<ResponseBody>

    /**
     * 上报异常 {order_no, reason_id, content, image[]}
     */
    @POST("/1.0/rider/order/report")
    fun postReporting(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 当前所有订单的路线（取、送数量和订单）
     */
    @GET("/1.0/rider/order/route")
    fun getRouteOrders(): Observable<ResponseBody>
}
