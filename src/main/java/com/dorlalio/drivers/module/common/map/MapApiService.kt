package com.dorlalio.drivers.module.common.map

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 地图服务（逆地理编码、附近搜索、地点详情），由应用服务器转发
 */
interface MapApiService {

    /**
     * latlng: "lat,lng" → {results:[{formatted_address, geometry, place_id}]}
     */
    @GET("/1.0/map/geocode")
    fun geocode(@Query("latlng") latLng: String): Observable<ResponseBody>

    /**
     * → [{description, place_id, structured_formatting}]
     */
    @GET("/1.0/map/autocomplete")
    fun autocomplete(@Query("input") keywords: String, @Query("location") latLng: String): Observable<ResponseBody>

    /**
     * → {result:{formatted_address, geometry}}
     */
    @GET("/1.0/map/details")
    fun details(@Query("place_id") placeId: String): Observable<ResponseBody>
}
