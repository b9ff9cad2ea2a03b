/*
 * MVP contract for the web view screen: empty view and model interfaces on the base types, and an
 * abstract presenter that takes both in its constructor.
 */
package com.dorlalio.drivers.module.webview

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

/**
 * webview   协议约定
 */
interface WebViewContract {

    interface WebViewView : BaseView {

    }

    interface WebViewModel : BaseModel {
    }

    abstract class Presenter : BasePresenter<WebViewView, WebViewModel>{

        constructor(
            v:WebViewView,
            m:WebViewModel
        ):super(v, m)

    }

}
