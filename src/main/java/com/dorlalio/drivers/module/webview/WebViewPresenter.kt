/*
 * Presenter that pairs the given view with a newly created WebViewModel.
 */
package com.dorlalio.drivers.module.webview

class WebViewPresenter : WebViewContract.Presenter{

    constructor(
        v:WebViewContract.WebViewView
    ):super(
        v,
        WebViewModel()
    )

}
