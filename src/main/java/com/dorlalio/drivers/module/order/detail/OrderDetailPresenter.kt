/*
 * Backs the order detail screen by passing each model call through one shared request helper.
 * Results go either to the view or to a callback supplied by the caller. The helper binds each
 * subscription to the activity's DESTROY event, runs the network work on the io scheduler and
 * delivers on the main thread. Failures become a toast, except the position-rejection code shared
 * with OrderListPresenter, which posts an OrderEvent of type "location" on the EventBus.
 */
package com.dorlalio.drivers.module.order.detail

import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.order.list.OrderListPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class OrderDetailPresenter(v: OrderDetailContract.OrderDetailBaseView) :
    OrderDetailContract.Presenter(v, OrderDetailModel()) {

    override fun getOrderDetails(orderNo: String) {
        // The parsed details go straight to the view. Nothing is cached here.
        request(mModel.getOrderDetails(orderNo)) { mView.setOrderDetails(it) }
    }

    override fun requestTranslate(text: String, callback: (String) -> Unit) {
        request(mModel.translate(text), callback)
    }

    override fun getCurrencyMain() {
        // The currency is only saved through DorlaLioUtils and is never passed to the view.
        request(mModel.getCurrency()) { DorlaLioUtils.saveCurrency(it) }
    }

    override fun pickUp(orderNo: String, images: ArrayList<String>?, sure: Int?, photo: String?, callback: () -> Unit) {
        // The emitted order number is dropped. The callback runs only on success, so a failed
        // pick-up never calls it.
        request(mModel.pickUp(orderNo, images, sure, photo)) { callback() }
    }

    override fun getOrderProgress(orderNo: String, callback: (ArrayList<com.dorlalio.drivers.bean.order.OrderProgress>) -> Unit) {
        request(mModel.getOrderProgress(orderNo), callback)
    }

    /**
     * Errors show the server's message; a rejected position posts the "location" event instead,
     * which the detail screen answers with a photo or continue.
     */
    private fun <T : Any> request(observable: Observable<T>, onNext: (T) -> Unit) {
        // Once the activity reaches DESTROY, the bound stream ends and neither handler runs.
        observable
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, {
                // The safe cast means that non-server errors, such as network failures, always
                // fall through to the toast.
                if ((it as? ServicesException)?.code == OrderListPresenter.ERROR_CODE_POSITION) {
                    EventBus.getDefault().post(OrderEvent().apply { setType("location") })
                } else {
                    showToast(it.message)
                }
            })
    }
}
