/*
 * Requests logout from the login API service and returns the raw response body. Success is checked
 * by SettingsPresenter, not here.
 */
package com.dorlalio.drivers.module.settings

import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.module.login.api.LoginApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

class SettingsModel : SettingsContract.SettingsModel {

    override fun logout(): Observable<ResponseBody> {
        return DorlaLioHttpManager.createService(LoginApiService::class.java).logout()
    }
}
