/*
 * Retrofit endpoint that POSTs a device's push info under the given OS path segment and returns
 * the raw response body as an Observable.
 */
package com.dorlalio.drivers.module.push

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PushApiService {
    @Headers("NewBaseUrl:https://my.service.example")
    @POST("/1.0/user/devices/{os}/pushinfo")
    fun initPushInfo(@Path("os") os: String, @Body body: RequestBody): Observable<ResponseBody>
}
