/*
 * Deserializes OrderRemarks with its own builder that registers TypeAdapterMultiString, so
 * MultiStringBean fields accept objects or bare strings.
 */
package com.dorlalio.drivers.bean.common.gson_type

import com.dorlalio.drivers.bean.common.MultiStringBean
import com.dorlalio.drivers.bean.order.OrderRemarks
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.google.gson.GsonBuilder

class TypeAdapterOrderRemarks : TypeAdapterBase<OrderRemarks>() {

    /**
     * Created once per adapter instance, on first use through gsonObj.
     */
    private val g: GsonBuilder by lazy {
        DorlaLioHttpManager.buildGsonBuilder(this@TypeAdapterOrderRemarks)
                .registerTypeAdapter(MultiStringBean::class.java, TypeAdapterMultiString())
    }

    override val gsonObj: GsonBuilder
        get() = g
}
