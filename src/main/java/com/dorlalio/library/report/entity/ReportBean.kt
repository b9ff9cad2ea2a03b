package com.dorlalio.library.report.entity

import org.json.JSONObject

/**
 * One report event: `{"event": event, "data": {...}}` sent with its own headers.
 * @param type kind of report (2: sent on its own as it comes)
 */
class ReportBean(val event: String, val type: Int) {
    val data = JSONObject()
    val headers = LinkedHashMap<String, String>()

    /** How many reports were sent together with this one. */
    var reportCount: Int = 1

    fun add(key: String, value: Any?): ReportBean {
        data.put(key, value ?: JSONObject.NULL)
        return this
    }

    /** Adds a header; a null value is left out. */
    fun addHeader(key: String, value: String?): ReportBean {
        if (value != null) headers[key] = value
        return this
    }

    fun toJson(): String = JSONObject().put("event", event).put("data", data).toString()
}
