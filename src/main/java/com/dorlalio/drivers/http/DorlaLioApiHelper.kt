package com.dorlalio.drivers.http

import com.dorlalio.drivers.BuildConfig
import com.dorlalio.drivers.utils.DorlaLioUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The app's hosts. Every URL the app sends or opens goes through [url]/[rewrite]: when the system
 * property `dorlalio.server` (e.g. "http://127.0.0.1:8080") is set, scheme, host and port of every
 * URL are pointed at that server instead of the host the code names.
 */
object DorlaLioApiHelper {

    /** System property naming the one server every host is pointed at. */
    const val SERVER_PROPERTY = "dorlalio.server"

    /** Header carrying the host the code named, when a request was pointed at the server. */
    const val ORIGINAL_HOST_HEADER = "X-Forwarded-Host"

    /**
     * The dev environment as DevConfigActivity stored it.
     */
    val isDevEnvironmentByConfig: Boolean
        get() = DorlaLioUtils.getDevConfigInfo()?.isDevEnvironment ?: false

    fun isDevEnvironment(): Boolean = BuildConfig.API.contains("dev-") || isDevEnvironmentByConfig

    /**
     * Base URL of the rider API (the dev one in the dev environment, when the build has one).
     */
    fun getApiBaseUrl(): String =
        if (isDevEnvironment() && BuildConfig.API_DEV.isNotEmpty()) BuildConfig.API_DEV else BuildConfig.API

    /**
     * The server every host is pointed at, or null to use the hosts as named.
     */
    fun server(): HttpUrl? = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotEmpty() }?.toHttpUrlOrNull()

    fun rewrite(url: HttpUrl): HttpUrl {
        val server = server() ?: return url
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }

    /**
     * A URL string as the app should open it (web pages, downloads).
     */
    fun url(url: String?): String? {
        val parsed = url?.toHttpUrlOrNull() ?: return url
        return rewrite(parsed).toString()
    }
}
