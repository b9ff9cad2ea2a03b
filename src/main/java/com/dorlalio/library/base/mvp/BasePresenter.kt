package com.dorlalio.library.base.mvp

/**
 * Presenter holding its view and model; the host calls [detachView] when it is destroyed.
 */
abstract class BasePresenter<V : BaseView, M : BaseModel>(v: V, m: M) {
    @JvmField
    var mView: V = v

    @JvmField
    var mModel: M = m

    /** Called by the host when it is destroyed. */
    open fun detachView() {
    }
}
