/*
 * Fetches the rider's route orders and hands them to the view. The model wraps each raw response
 * with HttpResultBuilder and turns a failed result into a ServicesException. It replaces missing
 * data with an empty RouteOrderBean. The presenter subscribes on the io scheduler and delivers
 * results on the main thread. The subscription is bound to the activity's DESTROY event, so the
 * view gets no callbacks after it is destroyed.
 */
package com.dorlalio.drivers.module.route

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.route.RouteOrderBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.order.api.OrderApiService
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class RoutePlanModel : RoutePlanContract.Model {
    override fun getRouteOrders(): Observable<RouteOrderBean> {
        return DorlaLioHttpManager.createService(OrderApiService::class.java).getRouteOrders().map {
            val result = object : HttpResultBuilder<RouteOrderBean>(it) {}.build()
            // A missing error code becomes -1. Throwing inside map sends the failure to the
            // subscriber's error callback in the presenter.
            if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            // A successful response without data still reaches the view as an empty bean, never as
            // null.
            result.data ?: RouteOrderBean()
        }
    }
}

class RoutePlanPresenter(v: RoutePlanContract.View) : RoutePlanContract.Presenter(v, RoutePlanModel()) {

    /**
     * A failed request shows the message and gives the view null.
     */
    override fun requestRouteOrders(isRefresh: Boolean) {
        // isRefresh is passed to updateList unchanged on success and on failure, so the view
        // decides whether to replace or append.
        mModel.getRouteOrders()
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView.updateList(it, isRefresh) }, {
                showToast(it.message)
                mView.updateList(null, isRefresh)
            })
    }
}
