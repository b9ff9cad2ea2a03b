/*
 * Pairs each server environment with a fixed base URL, exposed as baseUrl.
 */
package com.dorlalio.im.config;

/**
 * IM 服务环境
 */
public enum IMEnvironment {
    RELEASE("https://im-api.example"),
    DEV("https://im-api.dev.example"),
    HK("https://im-api.hk.example");

    public final String baseUrl;

    IMEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
