package com.dorlalio.drivers.module.common.rx

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.mvp.BaseView
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Parses the envelope and emits its data. A failure, or a success without data, is thrown as a
 * ServicesException, so the stream ends in onError with the server's message.
 */
inline fun <reified T : Any> Observable<ResponseBody>.parseData(): Observable<T> =
    // An object, not a lambda: only then is T written into the nested builder's type at each call.
    flatMap(object : Function<ResponseBody, Observable<T>> {
        override fun apply(it: ResponseBody): Observable<T> {
            val result = object : HttpResultBuilder<T>(it) {}.build()
            val data = result.data
            if (result.isSuccess && data != null) {
                return Observable.just(data)
            } else {
                throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            }
        }
    })

/**
 * Like parseData, for calls whose answer carries no data: emits true once the server accepted.
 */
fun Observable<ResponseBody>.parseSuccess(): Observable<Boolean> = flatMap {
    val result = object : HttpResultBuilder<Any>(it) {}.build()
    if (result.isSuccess) {
        Observable.just(true)
    } else {
        throw ServicesException(result.errorCode ?: -1, result.errorMessage)
    }
}

/**
 * Runs a presenter's request off the main thread until the view is destroyed. With showLoading
 * the host's loading dialog is up while it runs and a failure shows its message; without it the
 * request runs quietly; showError shows a failure's message even then. next gets the result on the
 * main thread, error any failure.
 */
fun <T : Any> Observable<T>.request(
    view: BaseView,
    showLoading: Boolean = true,
    error: ((Throwable) -> Unit)? = null,
    showError: Boolean = showLoading,
    next: (T) -> Unit,
): Disposable {
    if (showLoading) (view as? IActivityInterface)?.showLoadingDialog(null)
    return compose(RxUtils.bindUntilEvent<T>(view, ActivityEvent.DESTROY))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : DefaultOnNextConsumer<T>() {
            override fun accept(t: T) {
                next(t)
            }
        }, object : DefaultErrorConsumer(view, showError) {
            override fun accept(t: Throwable) {
                super.accept(t)
                error?.invoke(t)
            }
        }, DefaultOnCompleteAction(view, showLoading))
}
