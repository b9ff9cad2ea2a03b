package com.dorlalio.drivers.module.login.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The account calls LoginApiService lacks: captcha, app config, area codes, languages and banks.
 * Like it, every call returns the raw ResponseBody for the caller to parse.
 */
interface AccountApiService {
    /**
     * 发送手机验证码
     */
    @Headers("NewBaseUrl:https://api.service.example")
    @POST("/1.0/user/captcha")
    fun postCaptcha(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * 获取配置
     */
    @GET("/1.0/rider/config")
    fun getConfig(): Observable<ResponseBody>

    /**
     * 获取国家区号
     */
    @GET("/1.0/user/areacode")
    fun getAreaCode(): Observable<ResponseBody>

    /**
     * 获取语言列表
     */
    @GET("/1.0/rider/languages")
    fun getLanguages(): Observable<ResponseBody>

    /**
     * 获取银行列表
     */
    @GET("/1.0/rider/banks")
    fun getBanks(): Observable<ResponseBody>
}
