/*
 * Serves the home screen's three calls by delegating unchanged to an InformationModel. The rider,
 * user and status requests therefore return the same Observables as the information screens.
 */
package com.dorlalio.drivers.module.main

import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.module.information.InformationModel
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * The rider and user calls are those of the information screens.
 */
class MainModel : MainContract.Model {

    /**
     * Built on first use and reused for every call.
     */
    private val informationModel by lazy { InformationModel() }

    override fun getRiderInfo(): Observable<RiderBean> = informationModel.getRiderInfo()

    override fun getUserInfo(): Observable<Customer> = informationModel.getUserInfo()

    override fun putRiderStatus(status: Int, busy: Int?, desc: String?): Observable<ResponseBody> =
        informationModel.putRiderStatus(status, busy, desc)
}
