/*
 * Fetches update data from the server. The version check sends the OS name and the running app
 * version, then unwraps the raw response itself. The configure call goes through the shared
 * parseData step instead.
 */
package com.dorlalio.drivers.module.update

import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.update.ConfigureBean
import com.dorlalio.drivers.bean.update.UpdateBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.common.rx.parseData
import com.dorlalio.drivers.module.update.api.UpdateApiService
import io.reactivex.rxjava3.core.Observable

class UpdateModel : UpdateContract.UpdateModel {

    override fun requestVersionInfo(): Observable<UpdateBean> =
        DorlaLioHttpManager.createService(UpdateApiService::class.java)
            .checkVersion("Android", AppUtils.getAppVersionName())
            .map {
                val result = object : HttpResultBuilder<UpdateBean>(it) {}.build()
                // A failed result, or a success with no data, is thrown as a ServicesException, so
                // subscribers receive it as an error. A missing error code becomes -1.
                if (!result.isSuccess || result.data == null) {
                    throw ServicesException(result.errorCode ?: -1, result.errorMessage)
                }
                // data cannot be null here because of the check above.
                result.data!!
            }

    override fun requestConfigure(): Observable<ConfigureBean> =
        DorlaLioHttpManager.createService(UpdateApiService::class.java).getConfigure().parseData()
}
