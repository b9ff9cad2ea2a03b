/*
 * Defines the view, presenter and model roles of the order list screen. The presenter is built
 * from a view and a model. Its methods take arguments for the screen, such as a loading flag or a
 * message callback, while the model methods of the same names return a raw ResponseBody
 * Observable. The view receives list results through requestOrderListDataResult and other outcomes
 * through the general resultCallBack.
 */
package com.dorlalio.drivers.module.order.list

import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

interface OrderListContract {

    interface OrderListBaseView : BaseView {
        /**
         * @param success 网络请求数据的结果
         * @param dataList 数据
         * @param isRefresh 是否是下拉刷新的结果
         */
        fun requestOrderListDataResult(success: Boolean, isRefresh: Boolean, dataList: List<Order>)

        /**
         * Generic outlet for results other than list data; msg and result default to null, so a
         * caller may pass only a code.
         */
        fun resultCallBack(code: Int, msg: Any? = null, result: Any? = null)
    }

    abstract class Presenter(v: OrderListBaseView, m: OrderListBaseModel) :
        BasePresenter<OrderListBaseView, OrderListBaseModel>(v, m) {

        /**
         * Unlike the model version, this takes a mutable params map and a showLoading flag.
         */
        abstract fun requestOrderListData(
            lastId: String,
            type: Int,
            dateStart: Long?,
            dateEnd: Long?,
            orderNo: String?,
            status2: Int?,
            params: MutableMap<String, String>?,
            showLoading: Boolean
        )

        abstract fun putOrderPickUp(orderNo: String, callback: (msg: String) -> Unit)      //接单
        abstract fun putArriveStore(orderNo: String, sure: Int?, photo: String?, callback: (msg: String) -> Unit)     //到店
        abstract fun putOrderTake(
            orderNo: String,
            sure: Int?,
            photo: String?,
            food_photo: String?,
            callback: (msg: String) -> Unit
        )  //取餐
        /**
         * sure and photo default to null, so completion can be requested with only the order
         * number and the callback.
         */
        abstract fun putOrderComplete(orderNo: String, sure: Int? = null, photo: String? = null, callback: (msg: String) -> Unit)  //完成订单
        abstract fun orderPickEd()
    }

    interface OrderListBaseModel : BaseModel {
        fun requestOrderListData(
            lastId: String, type: Int, dateStart: Long?, dateEnd: Long?,
            orderNo: String?, status2: Int?, params: Map<String, String>?
        ): Observable<ResponseBody>

        fun putOrderPickUp(orderNo: String): Observable<ResponseBody>
        fun putArriveStore(orderNo: String, sure: Int?, photo: String?): Observable<ResponseBody>
        /**
         * Only this model method takes an optional image list; the presenter's putOrderTake has no
         * such parameter.
         */
        fun putOrderTake(
            orderNo: String,
            list: ArrayList<String>? = null,
            sure: Int? = null,
            photo: String? = null,
            food_photo: String? = null
        ): Observable<ResponseBody>

        fun putOrderComplete(
            orderNo: String,
            sure: Int? = null,
            photo: String? = null
        ): Observable<ResponseBody>

        fun checkNewOrder(): Observable<ResponseBody>

        /**
         * Besides returning the body, a successful call stores the parsed rules through
         * DorlaLioUtils.saveOrderCompensate.
         */
        fun getCompensate(): Observable<ResponseBody>
    }
}
