/*
 * Runs each map request off the main thread, bound to the view until it is destroyed, and answers
 * the caller on the main thread. The geocoding and detail answers are reduced to what the screens
 * use, and any failure reaches the callback as null.
 */
package com.dorlalio.drivers.module.common.map

import com.dorlalio.drivers.bean.common.PlaceDetailBean
import com.dorlalio.drivers.bean.common.SearchResultItemBean
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Failed requests answer null, so the screens just keep what they show.
 */
class MapPresenter(v: MapContract.View) : MapContract.Presenter(v, MapModel()) {

    /**
     * callback receives the first result's address
     */
    fun geocoding(lat: Double, lng: Double, callback: (String?) -> Unit) {
        // No result gives an empty string rather than null, so null means only that the request
        // failed.
        request(mModel.geocoding(lat, lng).map { it.results?.firstOrNull()?.formatted_address ?: "" }) {
            callback(it)
        }
    }

    fun searchNearby(lat: Double, lng: Double, keywords: String, callback: (List<SearchResultItemBean>?) -> Unit) {
        request(mModel.searchNearby(lat, lng, keywords), callback)
    }

    fun getPlaceDetail(placeId: String, callback: (PlaceDetailBean?) -> Unit) {
        // A missing result becomes an empty PlaceDetailBean, so here too null marks only a
        // failure.
        request(mModel.getPlaceDetail(placeId).map { it.result ?: PlaceDetailBean() }, callback)
    }

    private fun <T : Any> request(observable: Observable<T>, callback: (T?) -> Unit) {
        observable
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { callback(null) })
    }
}
