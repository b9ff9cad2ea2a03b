/*
 * Gives onSuccess an empty body so callers may skip handling results.
 */
package com.dorlalio.im.callback;

import com.dorlalio.im.interfaces.IMChatHttpCallBack;

/**
 * 可选择覆盖的请求回调
 */
public class IMDefaultHttpCallBack<T> extends IMChatHttpCallBack<T> {
    @Override
    public void onSuccess(T data, Object action, Object extra) {
    }
}
