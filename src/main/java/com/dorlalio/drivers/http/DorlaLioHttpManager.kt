/*
 * Builds the app's single OkHttp client, the Retrofit on top of it and the Gson that parses server
 * answers. All three are lazy singletons, built on first use and then shared by every service from
 * createService. Requests pass the interceptors in the order they were added: headers are set
 * first, then NewBaseUrl may move the request, then the server setting may move it again, so the
 * server setting overrides NewBaseUrl. The plain-type adapters are shared out through
 * buildGsonBuilder and registerBaseTypeAdapter, so other Gson instances parse numbers and strings
 * the same way.
 */
package com.dorlalio.drivers.http

import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.bean.common.AreaCodeBean
import com.dorlalio.drivers.bean.common.MultiStringBean
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterAreaCode
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterCompensate
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterCustomer
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterDouble
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterFloat
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterInt
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterList
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterMessage
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterMessageCountBean
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterMultiString
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterOrderRemarks
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterStatisticRank
import com.dorlalio.drivers.bean.common.gson_type.TypeAdapterString
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.message.MessageBean
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.bean.order.OrderCompensate
import com.dorlalio.drivers.bean.order.OrderRemarks
import com.dorlalio.drivers.bean.statistic.StatisticRank
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.library.base.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit services over one OkHttp client: the common headers on every request, the
 * `NewBaseUrl` header switching a request's host, then [DorlaLioApiHelper]'s server setting.
 */
object DorlaLioHttpManager {

    /**
     * This is the header a service method sets to switch hosts; newBaseUrl removes it before the
     * request is sent.
     */
    private const val NEW_BASE_URL = "NewBaseUrl"

    /** Adapters for the plain types, which every parsing Gson gets (less the one parsing itself). */
    private val baseAdapters: List<Pair<List<Class<*>>, () -> JsonDeserializer<*>>> = listOf(
        listOf<Class<*>>(Int::class.javaObjectType, Int::class.javaPrimitiveType!!) to { TypeAdapterInt() },
        listOf<Class<*>>(Double::class.javaObjectType, Double::class.javaPrimitiveType!!) to { TypeAdapterDouble() },
        listOf<Class<*>>(Float::class.javaObjectType, Float::class.javaPrimitiveType!!) to { TypeAdapterFloat() },
        listOf<Class<*>>(String::class.java) to { TypeAdapterString() },
    )

    /**
     * A builder with the plain-type adapters, less the one of [exclude] (an adapter parses its own
     * type with this, so it must not find itself).
     */
    fun buildGsonBuilder(exclude: JsonDeserializer<*>?): GsonBuilder {
        val builder = GsonBuilder()
        // Each entry's factory makes a fresh adapter, so every builder gets its own instances, and
        // comparing by class is what lets exclude skip the right one.
        baseAdapters.forEach { (types, create) ->
            val adapter = create()
            // For example, excluding a TypeAdapterInt drops both Int types, while the Double,
            // Float and String adapters stay registered.
            if (exclude == null || adapter.javaClass != exclude.javaClass) {
                types.forEach { builder.registerTypeAdapter(it, adapter) }
            }
        }
        // A hierarchy adapter catches every List subtype, not only List itself.
        builder.registerTypeHierarchyAdapter(List::class.java, TypeAdapterList())
        return builder
    }

    /**
     * Does the same as buildGsonBuilder(null), but adds the adapters to a builder the caller
     * already holds and keeps its other registrations.
     */
    fun registerBaseTypeAdapter(builder: GsonBuilder): GsonBuilder {
        baseAdapters.forEach { (types, create) ->
            val adapter = create()
            types.forEach { builder.registerTypeAdapter(it, adapter) }
        }
        builder.registerTypeHierarchyAdapter(List::class.java, TypeAdapterList())
        return builder
    }

    /**
     * The Gson that reads server answers: plain types plus the project's bean adapters.
     */
    val gson: Gson by lazy {
        // Nothing is excluded, so all plain types are registered and then the bean adapters below;
        // the lazy block runs once, on first use.
        buildGsonBuilder(null)
            .registerTypeAdapter(AreaCodeBean::class.java, TypeAdapterAreaCode())
            .registerTypeAdapter(OrderCompensate::class.java, TypeAdapterCompensate())
            .registerTypeAdapter(Customer::class.java, TypeAdapterCustomer())
            .registerTypeAdapter(MessageBean::class.java, TypeAdapterMessage())
            .registerTypeAdapter(MessageCountBean::class.java, TypeAdapterMessageCountBean())
            .registerTypeAdapter(MultiStringBean::class.java, TypeAdapterMultiString())
            .registerTypeAdapter(OrderRemarks::class.java, TypeAdapterOrderRemarks())
            .registerTypeAdapter(StatisticRank::class.java, TypeAdapterStatisticRank())
            .create()
    }

    private val commonHeaders = Interceptor { chain ->
        val request = chain.request()
        // Starts from the request's own headers, so headers a service declares survive; the set
        // calls below replace any header of the same name.
        val headers = request.headers.newBuilder()
        // The user agent may carry localized text, which plain header checks refuse.
        headers.removeAll("User-Agent").addUnsafeNonAscii("User-Agent", DorlaLioUtils.buildUserAgent())
        // Token, ucasta, device id and region value are added only when present, while x-locale is
        // always set.
        DorlaLioUtils.getToken()?.let { headers.set("x-token", it) }
        DorlaLioUtils.getUcasta()?.let { headers.set("x-ucasta", it) }
        headers.set("x-locale", DorlaLioLanguageUtils.getLanguage())
        DorlaLioUtils.getUUID().takeIf { it.isNotEmpty() }?.let { headers.set("x-device-uuid", it) }
        CommonUtils.getLldValue(DorlaLioApplication.getApplicationObj(), DorlaLioUtils.getRegionCode(0L))
            ?.let { headers.set("x-lld", it) }
        chain.proceed(request.newBuilder().headers(headers.build()).build())
    }

    /** Swaps the request's host for the one its NewBaseUrl header names, and drops the header. */
    private val newBaseUrl = Interceptor { chain ->
        val request = chain.request()
        // A header that does not parse as a URL counts as absent and stays on the request.
        val base = request.header(NEW_BASE_URL)?.toHttpUrlOrNull()
        if (base == null) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(request.newBuilder().removeHeader(NEW_BASE_URL).url(url).build())
        }
    }

    /** Points every request at the server setting, telling it which host the code named. */
    private val serverSetting = Interceptor { chain ->
        val request = chain.request()
        // rewrite returns the URL unchanged when no server is set, so the equality check skips
        // rebuilding the request.
        val url = DorlaLioApiHelper.rewrite(request.url)
        if (url == request.url) {
            chain.proceed(request)
        } else {
            // The header records the host as it was before this rewrite, which may already be the
            // NewBaseUrl host.
            chain.proceed(
                request.newBuilder().url(url)
                    .header(DorlaLioApiHelper.ORIGINAL_HOST_HEADER, request.url.host).build()
            )
        }
    }

    val client: OkHttpClient by lazy {
        // Interceptors run in the order they are added, so the server setting sees the URL after
        // NewBaseUrl has changed it.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(commonHeaders)
            .addInterceptor(newBaseUrl)
            .addInterceptor(serverSetting)
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(DorlaLioApiHelper.getApiBaseUrl().trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    /**
     * Every service shares this Retrofit, along with its client and its Gson.
     */
    fun <T> createService(service: Class<T>): T = retrofit.create(service)
}
