package com.dorlalio.library.report

import android.os.Handler
import android.os.Looper
import com.dorlalio.drivers.BuildConfig
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.library.report.entity.ReportBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends usage reports (a JSON text with "event" and "data") to the app server's report endpoint.
 */
object ReportHelper {

    /** Host the reports go to; the app points it at its server setting. */
    @JvmStatic
    var reportHost: String = BuildConfig.API

    private const val REPORT_PATH = "/1.0/report"

    internal val client by lazy { OkHttpClient() }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Posts [data] with the User-Agent [userAgent] and [headers]; [callback] gets the answer's
     * body on the main thread ("" when the request fails). A null [data] sends nothing.
     */
    @JvmStatic
    fun report(data: String?, userAgent: String?, headers: Map<String, String>, callback: (String) -> Unit) {
        data ?: return
        val builder = Request.Builder()
            .url(DorlaLioApiHelper.url(reportHost.trimEnd('/') + REPORT_PATH)!!)
            .post(data.toRequestBody("application/json; charset=utf-8".toMediaType()))
        userAgent?.let { builder.header("User-Agent", it) }
        headers.forEach { (k, v) -> builder.header(k, v) }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback("") }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string().orEmpty() }
                mainHandler.post { callback(body) }
            }
        })
    }

    /**
     * Sends a [ReportBean] through [ReportHelper], with the bean's own headers.
     */
    @JvmStatic
    fun report(bean: ReportBean) {
        val headers = LinkedHashMap(bean.headers)
        val userAgent = headers.remove("User-Agent")
        ReportHelper.report(bean.toJson(), userAgent, headers) {}
    }
}
