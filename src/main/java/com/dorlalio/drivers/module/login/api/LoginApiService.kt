/*
 * Declares the Retrofit endpoints for region lookup, registration, login, token swap, account
 * cancellation, logout, password changes and rider settlement, each returning an RxJava Observable
 * of the raw ResponseBody for callers to parse. A request goes out only when its Observable is
 * subscribed. Every user endpoint adds a NewBaseUrl header, while the three rider endpoints do
 * not.
 */
package com.dorlalio.drivers.module.login.api

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface LoginApiService {
    /**
     * Takes a parent_id, so region lists are fetched one level at a time.
     */
    @GET("/1.0/rider/area")
    fun getRegion(@Query("parent_id") parentId: Int): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://api.service.example")
    @POST("/1.0/user/register")
    fun register(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Shares the register path but uses GET with mobile and type as query parameters.
     */
    @GET("/1.0/user/register")
    @Headers("NewBaseUrl:https://api.service.example")
    fun getRegister(@Query("mobile") mobile: String, @Query("type") type: Int): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://api.service.example")
    @POST("/1.0/user/login")
    fun login(@Body body: RequestBody): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://api.service.example")
    @POST("/1.0/user/tokenswap")
    fun transferToken(@Body body: RequestBody): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://api.service.example")
    @POST("/1.0/user/cancelled")
    fun postDestroyAccount(@Body body: RequestBody): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://api.service.example")
    @GET("/1.0/user/cancelled")
    fun getDestroyAccount(): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://api.service.example")
    @HTTP(method = "DELETE", path = "/1.0/user/cancelled", hasBody = true)
    fun deleteDestroy(@Body body: RequestBody): Observable<ResponseBody>

    @DELETE("/1.0/user/logout")
    @Headers("NewBaseUrl:https://api.service.example")
    fun logout(): Observable<ResponseBody>

    @POST("/1.0/rider/settle/apply")
    fun postSettleIn(@Body body: RequestBody): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://api.service.example")
    @PUT("/1.0/user/password")
    fun putPassword(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Same path as putPassword, differing only in HTTP method.
     */
    @Headers("NewBaseUrl:https://api.service.example")
    @PATCH("/1.0/user/password")
    fun patchPassword(@Body body: RequestBody): Observable<ResponseBody>

    //获取骑手验证状态
    @GET("/1.0/rider/settle/status")
    fun getVerifyStatus(): Observable<ResponseBody>
}
