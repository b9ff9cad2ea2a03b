/*
 * Base Gson deserializer. It parses each element with a Gson built from gsonObj and swaps in a
 * subclass-chosen default when parsing throws. The result then passes through the formatObj hook.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class TypeAdapterBase<T> : JsonDeserializer<T> {

    /**
     * Built lazily, once per adapter instance, and kept for later calls.
     */
    val gson: GsonBuilder by lazy {
        DorlaLioHttpManager.buildGsonBuilder(this@TypeAdapterBase)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        var o: T?
        try {
            // A new Gson is created from the builder on every call.
            o = gsonObj.create().fromJson<T>(json, typeOfT)
        } catch (e: Exception) {
            // Any exception lands here, not only malformed JSON. The default fallback is null,
            // which is still passed to formatObj.
            o = getDefaultValueByFail(json, typeOfT, context)
        }
        @Suppress("UNCHECKED_CAST")
        return formatObj(o as T)
    }

    open fun formatObj(data: T): T {
        return data
    }

    open val gsonObj: GsonBuilder
        get() = gson

    open fun getDefaultValueByFail(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T? {
        return null
    }
}
