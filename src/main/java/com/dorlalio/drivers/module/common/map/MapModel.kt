/*
 * Forwards each map request to MapApiService, which is created on first use. The raw answer
 * becomes a bean through parseData, so a failed answer, or one with no data, reaches subscribers
 * as an error.
 */
package com.dorlalio.drivers.module.common.map

import com.dorlalio.drivers.bean.common.GeocodingInfoBean
import com.dorlalio.drivers.bean.common.PlaceDetailResultBean
import com.dorlalio.drivers.bean.common.SearchResultItemBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.module.common.rx.parseData
import io.reactivex.rxjava3.core.Observable

class MapModel : MapContract.Model {

    private val service by lazy { DorlaLioHttpManager.createService(MapApiService::class.java) }

    /**
     * The point is sent as one "lat,lng" string, so 22.5 and 114.1 become "22.5,114.1".
     */
    override fun geocoding(lat: Double, lng: Double): Observable<GeocodingInfoBean> =
        service.geocode("$lat,$lng").parseData()

    override fun searchNearby(lat: Double, lng: Double, keywords: String): Observable<List<SearchResultItemBean>> =
        service.autocomplete(keywords, "$lat,$lng").parseData()

    override fun getPlaceDetail(placeId: String): Observable<PlaceDetailResultBean> =
        service.details(placeId).parseData()
}
