package com.dorlalio.drivers.module.common.map

import com.dorlalio.drivers.bean.common.GeocodingInfoBean
import com.dorlalio.drivers.bean.common.PlaceDetailResultBean
import com.dorlalio.drivers.bean.common.SearchResultItemBean
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ServicesException
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class MapModel : MapContract.Model {

    private val service by lazy { DorlaLioHttpManager.createService(MapApiService::class.java) }

    override fun geocoding(lat: Double, lng: Double): Observable<GeocodingInfoBean> =
        service.geocode("$lat,$lng").map { parse<GeocodingInfoBean>(it) }

    override fun searchNearby(lat: Double, lng: Double, keywords: String): Observable<List<SearchResultItemBean>> =
        service.autocomplete(keywords, "$lat,$lng").map { parse<List<SearchResultItemBean>>(it) }

    override fun getPlaceDetail(placeId: String): Observable<PlaceDetailResultBean> =
        service.details(placeId).map { parse<PlaceDetailResultBean>(it) }

    private inline fun <reified T> parse(body: ResponseBody): T {
        val result = object : HttpResultBuilder<T>(body) {}.build()
        if (!result.isSuccess || result.data == null) {
            throw ServicesException(result.errorCode ?: -1, result.errorMessage)
        }
        return result.data!!
    }
}
