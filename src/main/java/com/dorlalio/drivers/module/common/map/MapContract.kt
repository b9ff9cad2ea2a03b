/*
 * Declares the map screen's view, a model with three place requests and the presenter base that
 * joins them. Each request either yields a parsed bean from the server or ends in an error.
 */
package com.dorlalio.drivers.module.common.map

import com.dorlalio.drivers.bean.common.GeocodingInfoBean
import com.dorlalio.drivers.bean.common.PlaceDetailResultBean
import com.dorlalio.drivers.bean.common.SearchResultItemBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

interface MapContract {

    interface View : BaseView

    interface Model : BaseModel {
        fun geocoding(lat: Double, lng: Double): Observable<GeocodingInfoBean>
        fun searchNearby(lat: Double, lng: Double, keywords: String): Observable<List<SearchResultItemBean>>
        fun getPlaceDetail(placeId: String): Observable<PlaceDetailResultBean>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m)
}
