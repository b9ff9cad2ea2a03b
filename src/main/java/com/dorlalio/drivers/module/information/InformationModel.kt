/*
 * Implements the information model by creating an InformationApiService through
 * DorlaLioHttpManager on every call and returning its Observable. The two reads unwrap the
 * response with HttpResultBuilder inside flatMap. They emit the bean on success and fail the
 * stream with ServicesException otherwise. getRiderInfo also stores the rider info and region code
 * in DorlaLioUtils before emitting. The writes build a request body and return the raw
 * ResponseBody without checking it.
 */
package com.dorlalio.drivers.module.information

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.information.api.InformationApiService
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.toRequestBody
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import okhttp3.ResponseBody

class InformationModel : InformationContract.InformationModel {

    override fun getRiderInfo(): Observable<RiderBean> {
        return DorlaLioHttpManager.createService(InformationApiService::class.java).getRiderInfo()
            .flatMap {
                // The empty anonymous subclass keeps RiderBean in its generic superclass, which
                // survives erasure, before build() produces the result.
                val result = object : HttpResultBuilder<RiderBean>(it) {}.build()
                // Both conditions are required: a success flag with null data is treated as
                // failure and reaches the throw.
                if (result.isSuccess && result.data != null) {
                    // Storing happens inside flatMap, so it runs only on subscription and before
                    // subscribers receive the bean.
                    DorlaLioUtils.saveRideInfo(result.data!!)
                    // The region code is stored only when non-null; a null code leaves any earlier
                    // stored value untouched.
                    result.data?.region_code?.let { it1 -> DorlaLioUtils.saveRegionCode(it1) }
                    if (result.data?.region_code == null) {
                    }
                    return@flatMap Observable.just(result.data)
                } else {
                    // A null errorCode becomes -1, and throwing inside flatMap ends the stream
                    // with onError.
                    throw ServicesException(result.errorCode ?: -1, result.errorMessage)
                }
            }
    }

    override fun putRiderStatus(status: Int, busy: Int?, desc: String?): Observable<ResponseBody> {
        // The parameters, including the current latitude and longitude, are read when this method
        // is called, not when the Observable is subscribed.
        val params = ParamsBuilder().add("status", status).add("busy_type", busy)
            .add("busy_desc", desc).add("lat", DorlaLioUtils.getRealLat())
            .add("lng", DorlaLioUtils.getRealLng())
            .build()

        return DorlaLioHttpManager.createService(InformationApiService::class.java)
            .putRiderStatus(params)

    }

    override fun patchRiderDesc(desc: String): Observable<ResponseBody> {
        val params = ParamsBuilder().add("desc", desc)
            .build()

        return DorlaLioHttpManager.createService(InformationApiService::class.java)
            .patchRiderDesc(params)

    }

    override fun getUserInfo(): Observable<Customer> {
        return DorlaLioHttpManager.createService(InformationApiService::class.java)
            .getCustomer()
            .flatMap {
                val result = object : HttpResultBuilder<Customer>(it) {}.build()
                // Same success and non-null check as getRiderInfo, but nothing is stored locally.
                if (result.isSuccess && result.data != null) {
                    return@flatMap Observable.just(result.data)
                } else {
                    // As in getRiderInfo, a missing error code is reported as -1.
                    throw ServicesException(
                        result.errorCode ?: -1,
                        result.errorMessage
                    )
                }
            }
    }

    override fun patchUserInfo(type: String, value: String): Observable<ResponseBody> {
        // type becomes the field name. For example, patchUserInfo("nickname", "Tom") sends a
        // single field, nickname, with the value Tom.
        val params = ParamsBuilder().add(type, value)
            .build()

        return DorlaLioHttpManager.createService(InformationApiService::class.java)
            .changeCustomerInfo(params)
    }

    override fun changeMobile(mobile: String, captcha: String): Observable<ResponseBody> {
        val params =
            ParamsBuilder().add("mobile", mobile).add("captcha", captcha)
                .build()
        return DorlaLioHttpManager.createService(InformationApiService::class.java)
            .changeMobile(params)
    }

    override fun postBank(params: HashMap<String, out Any?>): Observable<ResponseBody> {
        // The map goes through the toRequestBody extension instead of ParamsBuilder, and the
        // response is returned unchecked.
        return DorlaLioHttpManager.createService(InformationApiService::class.java)
            .postBank(params.toRequestBody())
    }

}
