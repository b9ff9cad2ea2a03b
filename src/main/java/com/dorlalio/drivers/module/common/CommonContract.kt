package com.dorlalio.drivers.module.common

import com.dorlalio.library.base.mvp.BaseView

interface CommonContract {

    /**
     * A view told of shared results: what names the result, arg1/arg2 carry it.
     */
    interface CommonBaseView : BaseView {
        fun commonResult(what: Int, arg1: Any?, arg2: Any?)
    }
}
