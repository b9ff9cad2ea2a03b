package com.dorlalio.drivers.module.language

import com.dorlalio.drivers.bean.common.LanguageBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

interface LanguageContract {

    interface LanguageBaseView : BaseView {
        /**
         * After a switch; obj is the chosen locale. The screen reloads itself in it.
         */
        fun updateLanguageResult(success: Boolean, obj: Any?)
    }

    interface LanguageModel : BaseModel {
        //获取语言列表
        fun listLanguage(): Observable<MutableList<LanguageBean>>
    }

    abstract class Presenter(v: LanguageBaseView, m: LanguageModel) :
        BasePresenter<LanguageBaseView, LanguageModel>(v, m) {
        /**
         * callback gets the supported languages, never an empty list.
         */
        abstract fun listLanguage(callback: (list: List<LanguageBean>) -> Unit)

        /**
         * Saves and applies the language (en_us, km_kh, lo_la, zh_cn).
         */
        abstract fun updateLanguage(language: String)
    }
}
