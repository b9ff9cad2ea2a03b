/*
 * Maps the violation contract onto ViolationApiService. Dates become formatted strings or epoch
 * seconds, and appeal bodies are built with ParamsBuilder. Every response goes through parseData
 * to become the typed result.
 */
package com.dorlalio.drivers.module.violation

import com.dorlalio.drivers.bean.violation.ApprovalBean
import com.dorlalio.drivers.bean.violation.ViolationDetailBean
import com.dorlalio.drivers.bean.violation.ViolationRecordBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.module.common.rx.parseData
import com.dorlalio.drivers.module.violation.api.ViolationApiService
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray

class ViolationCommonModel : ViolationCommonContract.Model {

    /**
     * This is a getter, so every call creates the service again rather than keeping one instance.
     */
    private val service get() = DorlaLioHttpManager.createService(ViolationApiService::class.java)

    /**
     * month is sent as yyyy-MM and day as yyyy-MM-dd. A null day stays null.
     */
    override fun getViolationRecord(month: Date, day: Date?): Observable<ViolationRecordBean> =
        service.getViolationRecord(format(month, "yyyy-MM"), day?.let { format(it, "yyyy-MM-dd") })
            .parseData()

    override fun getViolationDetail(violationId: Long, approvalId: Long): Observable<ViolationDetailBean> =
        service.getViolationDetail(violationId, approvalId)
            .parseData()

    /**
     * The photo urls are sent as a JSON array. audit_id is passed as given, which is null for a
     * first appeal.
     */
    override fun postAppeal(violationId: Long, desc: String, photo: List<String>, auditId: Long?): Observable<Any> =
        ParamsBuilder().add("violation_id", violationId).add("desc", desc)
            .add("photo", JSONArray(photo)).add("audit_id", auditId).build().let { body ->
                service.postAppeal(body).parseData()
            }

    override fun withdrawAppeal(auditId: Long): Observable<Any> =
        service.withdrawAppeal(ParamsBuilder().add("audit_id", auditId).build())
            .parseData()

    /**
     * Dates become seconds by integer division of milliseconds by 1000. For example, 90,500 ms
     * becomes 90, dropping the remainder.
     */
    override fun getAppealList(status: Int?, begin: Date?, end: Date?, page: Int): Observable<MutableList<ApprovalBean>> =
        service.getAppealList(status, begin?.let { it.time / 1000 }, end?.let { it.time / 1000 }, page)
            .parseData()

    /**
     * A new formatter is built on every call, so no SimpleDateFormat instance is shared.
     * Locale.ENGLISH keeps the digits Latin whatever the device locale.
     */
    private fun format(date: Date, pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
}
