/*
 * Runs the home screen's rider and user loads and its status change. Every request goes through
 * request(): work on the io scheduler, results on the main thread, and the subscription dropped
 * when the view's activity is destroyed. Errors only show a toast; onNext is not called.
 */
package com.dorlalio.drivers.module.main

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class MainPresenter(v: MainContract.MainView) : MainContract.Presenter(v, MainModel()) {

    override fun requestUserInfo() {
        // The two requests run independently, so the rider can arrive before or after the user.
        request(mModel.getRiderInfo()) { mView.setRiderInfo(it) }
        request(mModel.getUserInfo()) {
            // The customer is saved before the view sees it.
            DorlaLioUtils.saveCustomer(it)
            mView.setUserInfo(it)
        }
    }

    override fun putRiderStatus(status: Int, busy: Int?, desc: String?, callback: () -> Unit) {
        request(mModel.putRiderStatus(status, busy, desc).map {
            val result = object : HttpResultBuilder<Any>(it) {}.build()
            // A response the server marks as unsuccessful becomes an error, so callback runs only
            // for an accepted change. A missing error code becomes -1.
            if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            status
        }) { callback() }
    }

    /**
     * Shared pipeline for every request: io scheduler, main-thread delivery, lifecycle binding
     * until DESTROY, and a toast on error.
     */
    private fun <T : Any> request(observable: Observable<T>, onNext: (T) -> Unit) {
        observable
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, { showToast(it.message) })
    }
}
