/*
 * Passes any URL that HttpUrlUtils accepts as neither http nor file to the system as an
 * ACTION_VIEW intent. It returns true only if that launch succeeded; otherwise the caller keeps
 * the URL.
 */
package com.dorlalio.drivers.module.webview.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dorlalio.library.base.utils.HttpUrlUtils

class CommonInterceptUrl : BaseInterceptUrlInterface {

    override fun interceptUrl(activity: Activity, url: String?) : Boolean {
        url?.apply {
            val uri = Uri.parse(this)
            if(!HttpUrlUtils.isHttpUrl(this) && !HttpUrlUtils.isFileUrl(this)) {
                return try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    true
                } catch (e: Exception) {
                    // A scheme that no app handles, or any other launch error, leaves the URL not
                    // intercepted.
                    false
                }
            }
        }
        return false
    }
}
