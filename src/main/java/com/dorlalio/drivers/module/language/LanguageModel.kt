/*
 * Fetches the language list from the account service and turns the raw response into LanguageBean
 * items with parseData. Nothing is cached or saved here.
 */
package com.dorlalio.drivers.module.language

import com.dorlalio.drivers.bean.common.LanguageBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.module.common.rx.parseData
import com.dorlalio.drivers.module.login.api.AccountApiService
import io.reactivex.rxjava3.core.Observable

class LanguageModel : LanguageContract.LanguageModel {

    override fun listLanguage(): Observable<MutableList<LanguageBean>> =
        DorlaLioHttpManager.createService(AccountApiService::class.java).getLanguages().parseData()
}
