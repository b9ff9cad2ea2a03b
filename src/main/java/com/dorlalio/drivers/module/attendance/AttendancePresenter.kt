/*
 * Exposes the three attendance queries to the screens. Each takes its Observable from
 * AttendanceModel and runs it through one helper that handles the loading dialog, error display
 * and the view's lifecycle. Callers get the parsed bean on success or null on failure, so every
 * callback has to handle null.
 */
package com.dorlalio.drivers.module.attendance

import com.dorlalio.drivers.bean.attendance.AttendanceInfoBean
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.bean.attendance.ShiftTimeBean
import com.dorlalio.drivers.module.common.rx.request
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class AttendancePresenter(v: AttendanceContract.View) : AttendanceContract.Presenter(v, AttendanceModel()) {

    override fun requestAttendance(month: Date, showLoading: Boolean, callback: (AttendanceInfoBean?) -> Unit) =
        request(mModel.getAttendance(month), callback, showLoading)

    /**
     * Schedule and shift requests use the helper's default, so they always show the loading
     * dialog.
     */
    override fun requestSchedule(month: Date, callback: (ScheduleInfoBean?) -> Unit) =
        request(mModel.getSchedule(month), callback)

    override fun requestShiftList(date: Date, callback: (List<ShiftTimeBean>?) -> Unit) =
        request(mModel.getShiftList(date), callback)

    /**
     * showLoading 时显示加载框；页面销毁时取消；出错时提示并回调 null。
     */
    private fun <T : Any> request(observable: Observable<T>, callback: (T?) -> Unit, showLoading: Boolean = true) {
        observable.request(mView, showLoading, { callback(null) }, showError = true, next = callback)
    }
}
