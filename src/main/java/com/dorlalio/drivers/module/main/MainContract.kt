package com.dorlalio.drivers.module.main

import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface MainContract {

    interface MainView : BaseView {
        fun setUserInfo(data: Customer)

        /**
         * Only the home screen shows the rider; other hosts keep this empty default.
         */
        fun setRiderInfo(rider: RiderBean) {}
    }

    interface Model : BaseModel {
        fun getRiderInfo(): Observable<RiderBean>
        fun getUserInfo(): Observable<Customer>
        fun putRiderStatus(status: Int, busy: Int?, desc: String?): Observable<ResponseBody>
    }

    abstract class Presenter(v: MainView, m: Model) : BasePresenter<MainView, Model>(v, m) {

        /**
         * Loads the rider and the user; each result goes to the view as it arrives.
         */
        abstract fun requestUserInfo()

        /**
         * callback runs only after the server accepted the new status.
         */
        abstract fun putRiderStatus(status: Int, busy: Int?, desc: String?, callback: () -> Unit)
    }
}
