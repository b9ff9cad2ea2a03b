package com.dorlalio.drivers.module.language

import com.dorlalio.drivers.app.DorlaLioConstant
import com.dorlalio.drivers.bean.common.LanguageBean
import com.dorlalio.drivers.module.common.rx.request
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.google.gson.Gson

class LanguagePresenter(v: LanguageContract.LanguageBaseView) :
    LanguageContract.Presenter(v, LanguageModel()) {

    /**
     * The server's list is saved, and the saved one filtered to the supported languages is
     * handed on. When the request fails or nothing supported is left, the saved list, then the
     * built-in one, stands in.
     */
    override fun listLanguage(callback: (list: List<LanguageBean>) -> Unit) {
        mModel.listLanguage().request(mView, false, { callback(savedLanguages()) }) {
            DorlaLioUtils.saveLanguageList(Gson().toJson(it))
            callback(savedLanguages())
        }
    }

    private fun savedLanguages(): List<LanguageBean> =
        DorlaLioUtils.getLanguageList().ifEmpty { DorlaLioConstant.defaultLanguageList }

    override fun updateLanguage(language: String) {
        DorlaLioLanguageUtils.updateLocaleLanguage(mView.getActivityOrContext(), language)
        mView.updateLanguageResult(true, language)
    }
}
