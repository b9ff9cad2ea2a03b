/*
 * Turns any JSON value into a List. Arrays are converted element by element through the Gson
 * context, using the declared element type. Anything else, including null, becomes an empty list.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections

@SuppressWarnings("unchecked")
class TypeAdapterList : JsonDeserializer<List<*>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<*> {
        val list: List<*>
        if (json != null && json.isJsonArray) {
            val array = json.asJsonArray
            val type = typeOfT as? ParameterizedType
            //这里约定只有List<?>才会序列化，如果type == null，则证明不是解析Type泛型
            // 只解析T，那么是解析不出来的，不解析还行，解析可能产生错误数据
            val childType = type?.actualTypeArguments?.get(0)
            list = ArrayList<Any>()
            //  array == null 就是一个空集合
            array?.forEach { e ->
                val o = context?.deserialize<Any>(e, childType)
                // Elements whose result is null are skipped, so the list can be shorter than the
                // array.
                o?.let {
                    list.add(it)
                }
            }
        } else {
            // This is the shared immutable empty list, so callers cannot add to it.
            list = Collections.EMPTY_LIST
        }
        return list
    }
}
