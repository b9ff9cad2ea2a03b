package com.dorlalio.drivers.http

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a JSON request body key by key. A null value is sent as JSON null; lists, arrays and maps
 * become JSON arrays and objects, and [IParamsFormat] values write themselves.
 */
class ParamsBuilder {

    private val params = JSONObject()

    fun add(key: String, value: Any?): ParamsBuilder {
        params.put(key, toJsonValue(value))
        return this
    }

    fun build(): RequestBody = buildStr().toRequestBody("application/json; charset=utf-8".toMediaType())

    fun buildStr(): String = params.toString()

    fun buildJSONObject(): JSONObject = params

    private fun toJsonValue(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is JSONObject, is JSONArray -> value
        is IParamsFormat -> value.format()
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJsonValue(v)) } }
        is Iterable<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
        is Array<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
        else -> value
    }
}
