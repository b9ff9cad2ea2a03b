package com.dorlalio.drivers.module.webview.common

import android.app.Activity

interface BaseInterceptUrlInterface {
    /**
     * 拦截URL
     * @param activity Activity
     * @param url String?
     * @return Boolean true：已经拦截
     */
    fun interceptUrl(activity: Activity, url: String?) : Boolean
}
