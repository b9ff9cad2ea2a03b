/*
 * Declares Retrofit endpoints for IM data, each returning the raw ResponseBody as an Observable so
 * callers parse the body themselves. The order endpoint uses the client's default base URL with
 * the order number filled into the path. The message-list, token and mark-read calls each carry a
 * NewBaseUrl header naming a different host.
 */
package com.dorlalio.drivers.module.im.api

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface IMApiService {

    @GET("/1.0/order/order/{order_no}/talkor")
    fun getTalkorOrderInfo(
        @Path("order_no") orderNo: String
    ): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://im.sample.example")
    @GET("/1.0/talkor/message")
    fun getTalkorMessageList(): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://im.sample.example")
    @GET("/1.0/talkor/token")
    fun getTalkorToken(): Observable<ResponseBody>

    @Headers("NewBaseUrl:https://im.sample.example")
    @PUT("/1.0/talkor/message")
    fun setTalkorMessageRead(): Observable<ResponseBody>

}
