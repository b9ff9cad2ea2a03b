package com.dorlalio.im.callback;

/**
 * IM 通用回调；action 0 为成功，负数为失败
 */
public interface IMCallBack<T> {
    void callBack(int action, T data, Object extra);
}
