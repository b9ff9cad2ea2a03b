/*
 * Retrofit interface for the rider and user information endpoints. Every call returns an RxJava3
 * Observable of the raw ResponseBody, so callers parse the replies themselves. Write calls take a
 * RequestBody already built by the caller.
 */
package com.dorlalio.drivers.module.information.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The same rider path serves GET, PUT and PATCH. The user calls add a NewBaseUrl header that
 * points at another host.
 */
interface InformationApiService {
    /**
     * 获取Rider信息
     */
    @GET("/1.0/rider/rider")
    fun getRiderInfo(): Observable<ResponseBody>

    /**
     * 获取客户信息
     */
    @GET("/1.0/user/users")
    @Headers("NewBaseUrl:https://api.example")
    fun getCustomer(): Observable<ResponseBody>


    /**
     * 发起银行申请
     */
    @POST("/1.1/rider/settle/bankSet")
    fun postBank(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 修改Rider状态
     */
    @PUT("/1.0/rider/rider")
    fun putRiderStatus(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 修改自我介绍
     */
    @PATCH("/1.0/rider/rider")
    fun patchRiderDesc(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 修改手机号码
     */
    @PUT("/1.0/user/mobile")
    @Headers("NewBaseUrl:https://api.example")
    fun changeMobile(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 修改客户信息
     */
    @PATCH("/1.0/user/users")
    @Headers("NewBaseUrl:https://api.example")
    fun changeCustomerInfo(@Body body: RequestBody): Observable<ResponseBody>
}
