package com.dorlalio.library.base.utils

import com.dorlalio.library.base.mvp.BaseView
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.RxLifecycle
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.core.Observable

object RxUtils {

    /**
     * Ends the stream when the view's lifecycle reaches [event]; a view that is no
     * LifecycleProvider leaves the stream as it is.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> bindUntilEvent(view: BaseView?, event: ActivityEvent): LifecycleTransformer<T> {
        val provider = view as? LifecycleProvider<ActivityEvent>
        return provider?.bindUntilEvent(event) ?: RxLifecycle.bindUntilEvent(Observable.never(), event)
    }
}
