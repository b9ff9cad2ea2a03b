/*
 * Implements the order-report flow. ReportingModel calls the order API, unwraps each raw response
 * with HttpResultBuilder and turns a failed result into ServicesException. ReportingPresenter
 * subscribes to those observables on the IO scheduler, delivers results to the callbacks on the
 * main thread and binds each subscription to the view's DESTROY event. On error, the message is
 * shown as a toast and the callback is not invoked.
 */
package com.dorlalio.drivers.module.order.reporting

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.order.ReportingReason
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.order.api.OrderApiService
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONArray

class ReportingModel : ReportingContract.Model {

    /**
     * Created on first use and then reused for both requests.
     */
    private val service by lazy { DorlaLioHttpManager.createService(OrderApiService::class.java) }

    override fun getReasons(): Observable<List<ReportingReason>> {
        return service.getReportingReasons().map {
            val result = object : HttpResultBuilder<List<ReportingReason>>(it) {}.build()
            // A missing error code becomes -1, so the exception always carries a code.
            if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            // A successful response with no data yields an empty list rather than null.
            result.data ?: ArrayList()
        }
    }

    override fun report(orderNo: String, reasonId: Int?, content: String, images: ArrayList<String>?): Observable<String> {
        // A null image list is sent as an empty JSON array, so the image field is always present.
        val body = ParamsBuilder().add("order_no", orderNo).add("reason_id", reasonId)
            .add("content", content).add("image", JSONArray(images ?: ArrayList<String>()))
            .build()
        return service.postReporting(body).map {
            val result = object : HttpResultBuilder<Any>(it) {}.build()
            if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            // Emits the order number that was passed in, not anything from the response; the
            // presenter discards it and only calls back.
            orderNo
        }
    }
}

class ReportingPresenter(v: ReportingContract.View) : ReportingContract.Presenter(v, ReportingModel()) {

    override fun getReasons(callback: (List<ReportingReason>) -> Unit) {
        request(mModel.getReasons(), callback)
    }

    override fun report(orderNo: String, reasonId: Int?, content: String, images: ArrayList<String>?, callback: () -> Unit) {
        request(mModel.report(orderNo, reasonId, content, images)) { callback() }
    }

    private fun <T : Any> request(observable: Observable<T>, onNext: (T) -> Unit) {
        observable
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, { showToast(it.message) })
    }
}
