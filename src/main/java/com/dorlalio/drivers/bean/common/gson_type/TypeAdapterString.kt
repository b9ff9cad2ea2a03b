/*
 * Deserializes a String through the base adapter. Its failure default is null, the same as the
 * base.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TypeAdapterString : TypeAdapterBase<String>() {
    override fun getDefaultValueByFail(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
        return null
    }
}
