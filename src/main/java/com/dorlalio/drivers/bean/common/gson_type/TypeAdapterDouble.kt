/*
 * Deserializes a Double through the base adapter, but gives 0.0 instead of null when parsing
 * throws.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TypeAdapterDouble: TypeAdapterBase<Double>() {

    override fun getDefaultValueByFail(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double? {
        return 0.0
    }
}
