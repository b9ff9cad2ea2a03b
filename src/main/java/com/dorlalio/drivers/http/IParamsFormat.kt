package com.dorlalio.drivers.http

import org.json.JSONObject

/**
 * A request value that writes itself as a JSON object when added to a [ParamsBuilder].
 */
interface IParamsFormat {
    fun format(): JSONObject
}
