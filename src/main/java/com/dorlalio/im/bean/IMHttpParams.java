/*
 * Pairs the method and url of one request for failure callbacks.
 */
package com.dorlalio.im.bean;

/**
 * 一次 IM 请求的地址与方法，失败回调时带回
 */
public class IMHttpParams {
    public String method;
    public String url;

    public IMHttpParams(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
