/*
 * Runs order list loading and the order state transitions for an OrderListBaseView. Every request
 * maps the raw ResponseBody through HttpResultBuilder and throws ServicesException when the
 * envelope reports failure. Each one is also bound to the view's DESTROY event, runs on the io
 * scheduler and delivers on the main thread. List loads report both outcomes through
 * requestOrderListDataResult, with a failure reported as an empty list so the view can end its
 * refresh or load-more state. The transitions share operate, which passes the order number to the
 * callback on success and posts a "location" OrderEvent for the position code. Any other error
 * becomes a toast, and on failure the callback is never called.
 */
package com.dorlalio.drivers.module.order.list

import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * 订单列表和订单状态流转。回调参数是订单号。
 */
class OrderListPresenter(v: OrderListContract.OrderListBaseView) :
    OrderListContract.Presenter(v, OrderListModel()) {

    companion object {
        /**
         * 服务器认为骑手不在规定位置时返回的错误码：需要拍照或确认后以sure=1重新提交
         */
        const val ERROR_CODE_POSITION = 2003

        /**
         * resultCallBack: 外卖单取餐前，弹出取餐确认框
         */
        const val RESULT_ORDER_PICK_ED = 18
    }

    override fun requestOrderListData(
        lastId: String,
        type: Int,
        dateStart: Long?,
        dateEnd: Long?,
        orderNo: String?,
        status2: Int?,
        params: MutableMap<String, String>?,
        showLoading: Boolean
    ) {
        // An empty cursor marks the first page. For example, "" gives isRefresh true, and the view
        // replaces its rows instead of appending.
        val isRefresh = lastId.isEmpty()
        mModel.requestOrderListData(lastId, type, dateStart, dateEnd, orderNo, status2, params)
            .map {
                val result = object : HttpResultBuilder<List<Order>>(it) {}.build()
                if (!result.isSuccess) {
                    // Throwing inside map sends the failure to the error handler below. A missing
                    // error code becomes -1.
                    throw ServicesException(result.errorCode ?: -1, result.errorMessage)
                }
                // A successful response without data counts as an empty page, not an error.
                result.data ?: ArrayList()
            }
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.requestOrderListDataResult(true, isRefresh, it)
            }, {
                showToast(it.message)
                // The view always gets a result, even after a failure. It receives an empty list
                // with success false.
                mView.requestOrderListDataResult(false, isRefresh, ArrayList())
            })
    }

    override fun putOrderPickUp(orderNo: String, callback: (msg: String) -> Unit) {
        operate(mModel.putOrderPickUp(orderNo), orderNo, callback)
    }

    override fun putArriveStore(orderNo: String, sure: Int?, photo: String?, callback: (msg: String) -> Unit) {
        operate(mModel.putArriveStore(orderNo, sure, photo), orderNo, callback)
    }

    override fun putOrderTake(
        orderNo: String,
        sure: Int?,
        photo: String?,
        food_photo: String?,
        callback: (msg: String) -> Unit
    ) {
        // This call sends no pick-up images. The images argument is passed as null.
        operate(mModel.putOrderTake(orderNo, null, sure, photo, food_photo), orderNo, callback)
    }

    override fun putOrderComplete(orderNo: String, sure: Int?, photo: String?, callback: (msg: String) -> Unit) {
        operate(mModel.putOrderComplete(orderNo, sure, photo), orderNo, callback)
    }

    /**
     * 外卖单取餐：先由界面弹出取餐确认框（可拍餐品照片），确认后再调用putOrderTake
     */
    override fun orderPickEd() {
        // Only asks the view to show the take confirmation. The take request itself comes later
        // through putOrderTake.
        mView.resultCallBack(RESULT_ORDER_PICK_ED)
    }

    /**
     * 状态流转的共同处理：成功回调订单号；位置不符时发出"location"事件，由详情页让骑手拍照或继续
     */
    private fun operate(observable: Observable<ResponseBody>, orderNo: String, callback: (msg: String) -> Unit) {
        observable
            .map {
                val result = object : HttpResultBuilder<Any>(it) {}.build()
                if (!result.isSuccess) {
                    throw ServicesException(result.errorCode ?: -1, result.errorMessage)
                }
                // The callback receives the order number passed in, not a message from the server,
                // even though its parameter is named msg.
                orderNo
            }
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                // Non-server errors and other codes fall through to a toast of the error's
                // message.
                if ((it as? ServicesException)?.code == ERROR_CODE_POSITION) {
                    EventBus.getDefault().post(OrderEvent().apply {
                        setType("location")
                    })
                } else {
                    showToast(it.message)
                }
            })
    }
}
