package com.dorlalio.drivers.app

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.module.common.helper.DorlaLioReportHelper
import com.dorlalio.drivers.module.login.api.LoginApiService
import com.dorlalio.drivers.transfer.HawkHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * What the app does once at start, after the Application has set up its parts: swaps a token the
 * old version kept (Hawk) for a new session, and reports the device (and the user) active.
 */
object DorlaLioStartHelper {

    fun start() {
        swapOldToken()
        DorlaLioReportHelper.reportDeviceActive()
        if (DorlaLioUtils.isHasLogin()) {
            DorlaLioReportHelper.reportUserActive()
        }
    }

    private fun swapOldToken() {
        val oldToken = HawkHelper.getOldToken() ?: return
        DorlaLioHttpManager.createService(LoginApiService::class.java)
            .transferToken(ParamsBuilder().add("token", oldToken).build())
            .subscribeOn(Schedulers.io())
            .subscribe({ body ->
                val result = object : HttpResultBuilder<LoginBean>(body) {}.build()
                val bean = result.data
                if (result.isSuccess && bean != null) {
                    if (DorlaLioUtils.getLoginBean() == null) DorlaLioUtils.saveLogin(bean) else DorlaLioUtils.changeToken(bean)
                    HawkHelper.removeOldToken()
                }
            }, { LogUtils.e("token swap failed", it) })
    }
}
