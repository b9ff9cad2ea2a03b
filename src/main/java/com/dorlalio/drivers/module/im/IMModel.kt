/*
 * Fetches the IM token and an order's chat parties, unwrapping each answer's envelope. A refused
 * answer is thrown as ServicesException and ends the stream in onError. An accepted answer without
 * data gives an empty bean, because an Observable cannot emit null.
 */
package com.dorlalio.drivers.module.im

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.im.IMOrder
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.im.api.IMApiService
import com.dorlalio.im.bean.IMTokenInfo

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

class IMModel : IMContract.IMModel {

    private val service by lazy { DorlaLioHttpManager.createService(IMApiService::class.java) }

    override fun getTalkorToken(): Observable<IMTokenInfo> =
        service.getTalkorToken().map { parse(it, object : HttpResultBuilder<IMTokenInfo>(it) {}) ?: IMTokenInfo() }

    override fun getTalkorOrderInfo(orderNo: String): Observable<IMOrder> =
        service.getTalkorOrderInfo(orderNo).map { parse(it, object : HttpResultBuilder<IMOrder>(it) {}) ?: IMOrder() }

    private fun <T> parse(body: ResponseBody, builder: HttpResultBuilder<T>): T? {
        val result = builder.build()
        // When the server sends no error code, -1 is used.
        if (!result.isSuccess) {
            throw ServicesException(result.errorCode ?: -1, result.errorMessage)
        }
        return result.data
    }
}
