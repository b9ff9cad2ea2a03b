/*
 * Deserializes a Float through the base adapter, but gives 0f instead of null when parsing throws.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TypeAdapterFloat: TypeAdapterBase<Float>() {

    override fun getDefaultValueByFail(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Float? {
        return 0f
    }
}
