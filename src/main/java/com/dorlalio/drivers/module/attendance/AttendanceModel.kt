package com.dorlalio.drivers.module.attendance

import com.dorlalio.drivers.bean.attendance.AttendanceInfoBean
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.bean.attendance.ShiftTimeBean
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.attendance.api.AttendanceApiService
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody

class AttendanceModel : AttendanceContract.Model {

    private val service get() = DorlaLioHttpManager.createService(AttendanceApiService::class.java)

    override fun getAttendance(month: Date): Observable<AttendanceInfoBean> =
        service.getAttendance(format(month, "yyyy-MM")).flatMap { parse(object : HttpResultBuilder<AttendanceInfoBean>(it) {}) }

    override fun getSchedule(month: Date): Observable<ScheduleInfoBean> =
        service.getSchedule(format(month, "yyyy-MM")).flatMap { parse(object : HttpResultBuilder<ScheduleInfoBean>(it) {}) }

    override fun getShiftList(date: Date): Observable<MutableList<ShiftTimeBean>> =
        service.getShiftList(format(date, "yyyy-MM-dd")).flatMap { parse(object : HttpResultBuilder<MutableList<ShiftTimeBean>>(it) {}) }

    private fun format(date: Date, pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /**
     * 成功且有数据时发出数据，否则抛出 ServicesException（无错误码时为 -1）。
     */
    private fun <T : Any> parse(builder: HttpResultBuilder<T>): Observable<T> {
        val result = builder.build()
        val data = result.data
        if (!result.isSuccess || data == null) {
            throw ServicesException(result.errorCode ?: -1, result.errorMessage)
        }
        return Observable.just(data)
    }
}
