package com.dorlalio.drivers.module.settings

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * Settings, permission and notification screens.
 */
interface SettingsContract {

    interface View : BaseView

    interface SettingsModel : BaseModel {
        //退出登录
        fun logout(): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: SettingsModel) : BasePresenter<View, SettingsModel>(v, m) {
        /**
         * callback runs only after the server accepted the logout.
         */
        abstract fun logout(callback: () -> Unit)
    }
}
