/*
 * Reads a MultiStringBean either from a JSON object, through the base adapter, or from a bare
 * string used as its text. Empty strings and other shapes fall back to the base adapter.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.common.MultiStringBean
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TypeAdapterMultiString : TypeAdapterBase<MultiStringBean>() {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MultiStringBean {
        if (json != null && json.isJsonObject) {
            return super.deserialize(json, typeOfT, context)
        }

        // a plain non-empty string is taken as the text itself
        val bean = try {
            json?.asString?.takeIf { it.isNotEmpty() }?.let { MultiStringBean().apply { updateText(json.asString) } }
        } catch (e: Exception) {
            null
        }

        if (bean == null)
            return super.deserialize(json, typeOfT, context)

        return bean
    }
}
