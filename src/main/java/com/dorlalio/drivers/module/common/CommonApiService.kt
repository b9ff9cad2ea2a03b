package com.dorlalio.drivers.module.common

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Calls shared by every screen. Devices live with the user service, like the push info.
 */
interface CommonApiService {
    /**
     * Registers this device; the answer's data carries its device_uuid.
     */
    @Headers("NewBaseUrl:https://my.service.example")
    @POST("/1.0/user/devices")
    fun registerDevice(@Body body: RequestBody): Observable<ResponseBody>
}
