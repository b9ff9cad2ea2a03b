/*
 * Implements the detail contract's data calls on top of OrderApiService and turns raw responses
 * into typed observables. Details, currency and progress go through parseData, which takes its
 * target type from each method's declared return type. Translation adds a mapping to plain text.
 * Pick-up does not use this model's service: it reuses the order list model's take request and
 * checks the envelope here, so the list and detail screens send the same take call.
 */
package com.dorlalio.drivers.module.order.detail

import com.dorlalio.drivers.bean.currency.Currency
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.order.OrderDetails
import com.dorlalio.drivers.bean.order.OrderProgress
import com.dorlalio.drivers.bean.order.TranslateBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.common.rx.parseData
import com.dorlalio.drivers.module.order.api.OrderApiService
import com.dorlalio.drivers.module.order.list.OrderListModel
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import io.reactivex.rxjava3.core.Observable

class OrderDetailModel : OrderDetailContract.Model {

    /**
     * The Retrofit service is created on first use and then shared by every call of this model.
     */
    private val service by lazy { DorlaLioHttpManager.createService(OrderApiService::class.java) }

    override fun getOrderDetails(orderNo: String): Observable<OrderDetails> {
        return service.getOrderDetails(orderNo).parseData()
    }

    override fun translate(text: String): Observable<String> {
        // The target language is the app's current language setting, sent alongside the text to
        // translate.
        val body = ParamsBuilder().add("text", text)
            .add("target", DorlaLioLanguageUtils.getLanguage()).build()
        // A null translation becomes an empty string, so subscribers always receive a non-null
        // String.
        return service.translate(body).parseData<TranslateBean>().map { it.translatedText ?: "" }
    }

    override fun getCurrency(): Observable<Currency> {
        return service.getCurrency().parseData()
    }

    override fun pickUp(orderNo: String, images: ArrayList<String>?, sure: Int?, photo: String?): Observable<String> {
        // Same request as the list's take, with the rider's pick-up images.
        return OrderListModel().putOrderTake(orderNo, images ?: ArrayList(), sure, photo).map {
            // The envelope is checked here because the list model returns an unparsed body.
            val result = object : HttpResultBuilder<Any>(it) {}.build()
            // A refused request fails the stream with the server's code, or -1 when none is given.
            if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            // On success the stream emits the order number that was passed in, not any server
            // data.
            orderNo
        }
    }

    override fun getOrderProgress(orderNo: String): Observable<ArrayList<OrderProgress>> {
        return service.getOrderProgress(orderNo).parseData()
    }
}
