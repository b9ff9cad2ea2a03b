package com.dorlalio.drivers.module.common.rx

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.base.IActivityInterface
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.functions.Consumer

/**
 * The error step of a request: closes the view's loading dialog and, with [showError], shows the
 * error's message.
 */
open class DefaultErrorConsumer(private val view: BaseView?, private val showError: Boolean = true) :
    Consumer<Throwable> {

    override fun accept(it: Throwable) {
        LogUtils.e("request failed", it)
        (view as? IActivityInterface)?.hideLoadingDialog()
        if (showError) {
            showToast(it.message)
        }
    }
}
