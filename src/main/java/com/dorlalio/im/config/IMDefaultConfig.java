/*
 * Holds the IM settings (image loader, theme, fallback image resources, app id, business hooks,
 * network timeouts in milliseconds, log flag and server environment), and DefaultConfigBuilder
 * fills one instance through chained setters. The fields are public, so other code can also change
 * them directly.
 */
package com.dorlalio.im.config;

import com.dorlalio.im.interfaces.AdapterImpl;
import com.dorlalio.im.interfaces.IMImageDisplayModule;

/**
 * IM 默认配置，由 DefaultConfigBuilder 创建
 */
public class IMDefaultConfig {
    public IMImageDisplayModule imageDisplayModule;
    /**
     * If no setter overrides them, the theme is BLUE and the environment is RELEASE.
     */
    public IMThemeStyle themeStyle = IMThemeStyle.BLUE;
    /**
     * The resource ids start at 0, which the conversation views treat as "no image set" and skip.
     */
    public int defaultHeadRes;
    public int defaultImageRes;
    public int defaultConversationListImageRes;
    public String appId;
    public AdapterImpl adapterImpl;
    /**
     * Each timeout is in milliseconds: 30 * 1000 = 30000, or 30 seconds, until a builder setter
     * replaces it.
     */
    public int writeTimeout = 30 * 1000;
    public int connectTimeout = 30 * 1000;
    public int readTimeout = 30 * 1000;
    public boolean printLog;
    public IMEnvironment environment = IMEnvironment.RELEASE;

    public static class DefaultConfigBuilder {
        /**
         * The config is created together with the builder, and build() returns this same object
         * every time, not a copy, so setters called after build() change a config that has already
         * been handed out.
         */
        private final IMDefaultConfig config = new IMDefaultConfig();

        public DefaultConfigBuilder setIMImageDisplayModule(IMImageDisplayModule module) {
            config.imageDisplayModule = module;
            return this;
        }

        public DefaultConfigBuilder setThemeStyle(IMThemeStyle themeStyle) {
            config.themeStyle = themeStyle;
            return this;
        }

        public DefaultConfigBuilder setDefaultHeadRes(int res) {
            config.defaultHeadRes = res;
            return this;
        }

        public DefaultConfigBuilder setDefaultImageRes(int res) {
            config.defaultImageRes = res;
            return this;
        }

        public DefaultConfigBuilder setDefaultConversationListImageRes(int res) {
            config.defaultConversationListImageRes = res;
            return this;
        }

        public DefaultConfigBuilder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public DefaultConfigBuilder setAdapterImpl(AdapterImpl adapterImpl) {
            config.adapterImpl = adapterImpl;
            return this;
        }

        public DefaultConfigBuilder setWriteTimeout(int ms) {
            config.writeTimeout = ms;
            return this;
        }

        public DefaultConfigBuilder setConnectTimeout(int ms) {
            config.connectTimeout = ms;
            return this;
        }

        public DefaultConfigBuilder setReadTimeout(int ms) {
            config.readTimeout = ms;
            return this;
        }

        public DefaultConfigBuilder setPrintLog(boolean printLog) {
            config.printLog = printLog;
            return this;
        }

        public DefaultConfigBuilder setEnvironment(IMEnvironment environment) {
            config.environment = environment;
            return this;
        }

        public IMDefaultConfig build() {
            return config;
        }
    }
}
