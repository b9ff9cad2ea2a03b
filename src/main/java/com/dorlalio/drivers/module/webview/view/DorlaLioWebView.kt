/*
 * Each constructor enables JavaScript, DOM and database storage, geolocation and a wide-viewport
 * layout, and tags the user agent. It registers the bridge as AndroidApi only when the hosting
 * activity implements the bridge listener. Every loadUrl call first goes through
 * DorlaLioApiHelper.url, and the given URL is kept when that returns null.
 */
package com.dorlalio.drivers.module.webview.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.module.webview.common.JavaScriptInterface
import com.dorlalio.drivers.utils.DorlaLioUtils

/**
 * WebView的封装
 */
class DorlaLioWebView : WebView {
    constructor(context: Context) : super(context) {
        initWebSetting()
        addInterface()
    }

    constructor(context: Context, set: AttributeSet) : super(context, set){
        initWebSetting()
        addInterface()
    }

    constructor(context: Context, set: AttributeSet, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        initWebSetting()
        addInterface()
    }

    private fun initWebSetting() {
        settings?.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            databaseEnabled = true

            // HTML5的地理位置服务,设置为true,启用地理定位
            setGeolocationEnabled(true)
            // 是否开启本地DOM存储
            domStorageEnabled = true

            //设置自适应屏幕，两者合用
            //设置显示缩放按钮
            displayZoomControls = true
            //自适应屏幕
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            loadWithOverviewMode = true
            //设置缓存
            cacheMode = WebSettings.LOAD_DEFAULT
            //支持通过JS打开新窗口
            javaScriptCanOpenWindowsAutomatically = true

            //设置加载进来的页面自适应手机屏幕
            useWideViewPort = true
            //自定义UA
            userAgentString = "${DorlaLioUtils.buildWebViewUserAgent(settings.userAgentString)} com.jhcms.android"
        }
    }

    // Pages load through the host setting, like every request of the app.
    override fun loadUrl(url: String) {
        // The javascript: calls that the bridge loads also go through this override, so they pass
        // DorlaLioApiHelper.url as well.
        super.loadUrl(DorlaLioApiHelper.url(url) ?: url)
    }

    private fun addInterface() {
        val obj = ActivityUtils.getActivityByContext(context)
        // A view in a context with no activity, or in an activity without the listener, gets no
        // bridge.
        if(obj is JavaScriptInterface.JavaScriptInterfaceListener) {
            val jsi = JavaScriptInterface(this)
            jsi.setJavaScriptInterfaceListener(obj)
            // 为webview添加一个js映射接口，之后在js就可以通过映射名来调用对应的java方法
            addJavascriptInterface(jsi, "AndroidApi")
        }
    }
}
