package com.dorlalio.drivers.module.update.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface UpdateApiService {
    /**
     * The latest rider app for this OS, and whether the given version must or may update.
     */
    @GET("/1.0/rider/version")
    fun checkVersion(@Query("os") os: String, @Query("version") version: String): Observable<ResponseBody>

    /**
     * The app market's configure: which map this version runs on (ConfigureBean).
     */
    @GET("/1.0/rider/configure")
    fun getConfigure(): Observable<ResponseBody>
}
