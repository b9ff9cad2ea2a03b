/*
 * Model methods return Observables, while the Presenter's request methods take Kotlin callbacks,
 * so each page gets its data through a callback rather than through the View.
 */
package com.dorlalio.drivers.module.attendance

import com.dorlalio.drivers.bean.attendance.AttendanceInfoBean
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.bean.attendance.ShiftTimeBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import java.util.Date

/**
 * 考勤、排班、班次时间三个页面共用的契约。
 */
interface AttendanceContract {

    /**
     * View declares nothing beyond BaseView, so presenters have no method of their own to push
     * data to it.
     */
    interface View : BaseView

    interface Model : BaseModel {
        fun getAttendance(month: Date): Observable<AttendanceInfoBean>

        fun getSchedule(month: Date): Observable<ScheduleInfoBean>

        /**
         * Unlike the two monthly calls, the shift list is asked for one day, and it comes back as
         * a mutable list.
         */
        fun getShiftList(date: Date): Observable<MutableList<ShiftTimeBean>>
    }

    /**
     * 请求失败时回调收到 null。
     */
    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {
        //月度考勤
        abstract fun requestAttendance(month: Date, showLoading: Boolean, callback: (AttendanceInfoBean?) -> Unit)

        //月度排班
        abstract fun requestSchedule(month: Date, callback: (ScheduleInfoBean?) -> Unit)

        //班次时间
        abstract fun requestShiftList(date: Date, callback: (List<ShiftTimeBean>?) -> Unit)
    }
}
