/*
 * Turns the presenter's Date arguments into the string query values the attendance endpoints
 * expect, then parses each raw response into a typed bean through parseData. Months are sent as
 * year-month and shift lists as a full day. Both use an English locale, so the text does not
 * depend on the device language.
 */
package com.dorlalio.drivers.module.attendance

import com.dorlalio.drivers.bean.attendance.AttendanceInfoBean
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.bean.attendance.ShiftTimeBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.module.attendance.api.AttendanceApiService
import com.dorlalio.drivers.module.common.rx.parseData
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AttendanceModel : AttendanceContract.Model {

    /**
     * This is a getter, so a service is requested from DorlaLioHttpManager on every call rather
     * than held in a field.
     */
    private val service get() = DorlaLioHttpManager.createService(AttendanceApiService::class.java)

    override fun getAttendance(month: Date): Observable<AttendanceInfoBean> =
        service.getAttendance(format(month, "yyyy-MM")).parseData()

    override fun getSchedule(month: Date): Observable<ScheduleInfoBean> =
        service.getSchedule(format(month, "yyyy-MM")).parseData()

    override fun getShiftList(date: Date): Observable<MutableList<ShiftTimeBean>> =
        service.getShiftList(format(date, "yyyy-MM-dd")).parseData()

    /**
     * A new SimpleDateFormat is built for each call, so no formatter instance is shared between
     * requests.
     */
    private fun format(date: Date, pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
}
