package com.dorlalio.library.report

import com.dorlalio.library.report.entity.ReportBean

/**
 * Sends a [ReportBean] through [ReportHelper], with the bean's own headers.
 */
object ReportHelper2 {

    @JvmStatic
    fun report(bean: ReportBean) {
        val headers = LinkedHashMap(bean.headers)
        val userAgent = headers.remove("User-Agent")
        ReportHelper.report(bean.toJson(), userAgent, headers) {}
    }
}
