/*
 * Gives page JavaScript three calls. A chosen location is returned as the host activity's result,
 * and then the activity closes. A token request is answered through a takenCallBack script, but
 * only on the app's own hosts. Report data is forwarded to DorlaLioReportHelper. The activity is
 * resolved once from the WebView's context when the object is built. JavaScript calls arrive off
 * the main thread, so work on the WebView is posted with runOnUiThread.
 */
package com.dorlalio.drivers.module.webview.common

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.common.helper.DorlaLioReportHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.location.bean.LocationBean
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class JavaScriptInterface constructor(private var webView: WebView) {

    private var l: JavaScriptInterfaceListener? = null
    private var activity :Activity = ActivityUtils.getActivityByContext(webView.context)!!

    /**
     * 创建要执行的js函数。
     */
    private fun createJsFun(funName:String) : String {
        // The javascript: prefix makes WebView.loadUrl run the text as script in the current page,
        // e.g. takenCallBack('abc').
        return "javascript:${funName}"
    }

    @JavascriptInterface
    fun onLocationResult(json: String) {
        LogUtils.e(json)
        // If Gson yields null, as it does for an empty string, no result is set, but the activity
        // still finishes.
        val bean = Gson().fromJson(json, LocationBean::class.java)
        bean?.apply {
            activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("data", bean) })
        }
        activity.finish()
    }

    @JavascriptInterface
    fun getToken(params: String){
        val token = DorlaLioUtils.getToken()
        activity?.apply {
            this?.runOnUiThread {
                // Only the app's own pages are given the session token.
                if (isOwnPage(webView.url)) webView.loadUrl(createJsFun("takenCallBack('${token}')"))
            }
        }
    }

    /**
     * Whether the page is on a host of the app: its agreement pages or its API, as the host setting
     * points them.
     */
    private fun isOwnPage(url: String?): Boolean {
        // Hosts must match exactly, and a missing or unparsable page URL counts as foreign.
        val host = url?.toHttpUrlOrNull()?.host ?: return false
        return listOf(BusinessHelper.getAbout(), DorlaLioApiHelper.getApiBaseUrl())
            .any { DorlaLioApiHelper.url(it)?.toHttpUrlOrNull()?.host == host }
    }


    /**
     * 上报网页传入的数据
     */
    @JavascriptInterface
    fun report(params: String?) {
        if (params == null) return
        DorlaLioReportHelper.report(params) {}
    }

    fun setJavaScriptInterfaceListener(l: JavaScriptInterfaceListener) {
        this@JavaScriptInterface.l = l
    }

    interface JavaScriptInterfaceListener {
        fun onCallBack(action: Int, result: Any?)
    }

    companion object {
        const val JAVASCRIPT_ACTION_SHARE = 1
    }
}
