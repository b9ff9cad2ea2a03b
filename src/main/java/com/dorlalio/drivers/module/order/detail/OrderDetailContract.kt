package com.dorlalio.drivers.module.order.detail

import com.dorlalio.drivers.bean.currency.Currency
import com.dorlalio.drivers.bean.order.OrderDetails
import com.dorlalio.drivers.bean.order.OrderProgress
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

interface OrderDetailContract {

    interface OrderDetailBaseView : BaseView {
        fun setOrderDetails(details: OrderDetails)
    }

    /**
     * Every call parses the envelope and fails with ServicesException when the server refuses.
     */
    interface Model : BaseModel {
        fun getOrderDetails(orderNo: String): Observable<OrderDetails>
        fun translate(text: String): Observable<String>
        fun getCurrency(): Observable<Currency>
        fun pickUp(orderNo: String, images: ArrayList<String>?, sure: Int?, photo: String?): Observable<String>
        fun getOrderProgress(orderNo: String): Observable<ArrayList<OrderProgress>>
    }

    abstract class Presenter(v: OrderDetailBaseView, m: Model) :
        BasePresenter<OrderDetailBaseView, Model>(v, m) {

        abstract fun getOrderDetails(orderNo: String)

        /**
         * callback receives the translated text
         */
        abstract fun requestTranslate(text: String, callback: (String) -> Unit)

        /**
         * Fetches the region's currency and stores it for the cash-change panel.
         */
        abstract fun getCurrencyMain()

        /**
         * 快递单取件：images are sent as rider_confirm_images.
         */
        abstract fun pickUp(orderNo: String, images: ArrayList<String>?, sure: Int?, photo: String?, callback: () -> Unit)

        abstract fun getOrderProgress(orderNo: String, callback: (ArrayList<OrderProgress>) -> Unit)
    }
}
