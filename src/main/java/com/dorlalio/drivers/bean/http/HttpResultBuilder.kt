package com.dorlalio.drivers.bean.http

import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads the server's envelope {"errorCode", "errorMessage", "data"}: a null errorCode means
 * success. Made as an anonymous subclass (`object : HttpResultBuilder<T>(body) {}`) so that T can
 * be read back for parsing data. The body is peeked, not consumed: callers may read it again.
 */
abstract class HttpResultBuilder<T>(private val body: ResponseBody) {

    /**
     * The envelope as read.
     */
    class Result<T>(val errorCode: Int?, val errorMessage: String?, val data: T?) {
        val isSuccess: Boolean
            get() = errorCode == null
    }

    fun build(): Result<T> {
        val source = body.source()
        source.request(Long.MAX_VALUE)
        val text = source.buffer.clone().readString(body.contentType()?.charset() ?: Charsets.UTF_8)
        val json = JsonParser.parseString(text)
        if (!json.isJsonObject) {
            return Result(-1, null, null)
        }
        val envelope: JsonObject = json.asJsonObject
        val data: T? = envelope.get("data")?.takeUnless { it.isJsonNull }?.let {
            DorlaLioHttpManager.gson.fromJson<T>(it, dataType())
        }
        return Result(
            envelope.get("errorCode")?.takeUnless { it.isJsonNull }?.asInt,
            envelope.get("errorMessage")?.takeUnless { it.isJsonNull }?.asString,
            data
        )
    }

    private fun dataType(): Type =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
