/*
 * Deserializes MessageCountBean with its own Gson builder. Nested MessageBean values in it are
 * read by TypeAdapterMessage.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.message.MessageBean
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.google.gson.GsonBuilder

class TypeAdapterMessageCountBean : TypeAdapterBase<MessageCountBean>() {

    private val g: GsonBuilder by lazy {
        DorlaLioHttpManager.buildGsonBuilder(this@TypeAdapterMessageCountBean)
            .let {
                DorlaLioHttpManager.registerBaseTypeAdapter(it)
                // registerTypeAdapter returns the same builder, which becomes the let result
                // stored in g.
                it.registerTypeAdapter(MessageBean::class.java, TypeAdapterMessage())
            }
    }

    override val gsonObj: GsonBuilder
        get() = g
}
