/*
 * Request callback base: subclasses must implement onSuccess, while onFail by default only logs a
 * warning under the tag "IM" with the URL, error code and message.
 */
package com.dorlalio.im.interfaces;

import android.util.Log;

import com.dorlalio.im.bean.IMHttpParams;

/**
 * IM 请求回调，在主线程执行
 */
public abstract class IMChatHttpCallBack<T> {

    public abstract void onSuccess(T data, Object action, Object extra);

    public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
        // A null params object logs an empty URL instead of throwing.
        Log.w("IM", "request failed " + (imHttpParams != null ? imHttpParams.url : "") + " " + error_code + " " + msg);
    }
}
