/*
 * Shows a month of shifts. The month comes from the launch intent or from the header's month
 * picker and is fetched through AttendancePresenter. The resulting bean is pushed into both the
 * header calendar and the body view. currentDate is the only screen state; every request and both
 * views read it, so it must be set before requestData runs.
 */
package com.dorlalio.drivers.module.attendance.schedule

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.databinding.ActivityScheduleBinding
import com.dorlalio.drivers.module.attendance.AttendanceContract
import com.dorlalio.drivers.module.attendance.AttendancePresenter
import com.dorlalio.drivers.module.violation.view.CustomCalenderView
import java.util.Date

/**
 * 排班：月历标出每天的班次，点某一天显示当天的出勤统计、工作时长和签到签退。
 */
class ScheduleActivity : DorlaLioActivity<AttendanceContract.Presenter, ActivityScheduleBinding>(),
    AttendanceContract.View {

    companion object {
        @JvmStatic
        fun start(context: Context, date: Date) {
            // The date travels as epoch milliseconds under "data"; initData reads it back, with
            // the current time as fallback.
            context.startActivity(Intent(context, ScheduleActivity::class.java).putExtra("data", date.time))
        }
    }

    //月历上选中的日期
    var currentDate = Date()

    override fun createViewBinding() = ActivityScheduleBinding.inflate(layoutInflater)

    override fun createPresenter() = AttendancePresenter(this)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.label_schedule)
        viewBinding?.headerView?.setHeaderLister {
            // This is assigned before requesting, so the request and the body update both use the
            // newly chosen month.
            currentDate = it
            requestData()
        }
        viewBinding?.refreshLayout?.setOnRefreshListener { requestData() }
    }

    override fun initData() {
        currentDate = Date(intent.getLongExtra("data", System.currentTimeMillis()))
        viewBinding?.headerView?.apply {
            upMonth(currentDate)
            setCalenderData(CustomCalenderView.monthCells(currentDate), currentDate)
        }
        requestData()
    }

    private fun requestData() {
        presenter.requestSchedule(currentDate) { bean ->
            viewBinding?.refreshLayout?.finishRefresh()
            // On failure only the refresh indicator stops; the header and body keep their previous
            // data.
            bean ?: return@requestSchedule
            viewBinding?.headerView?.setData(bean)
            updateBodyWork(bean, currentDate)
        }
    }

    fun updateBodyWork(bean: ScheduleInfoBean?, date: Date) {
        viewBinding?.bodyView?.update(bean, date)
    }
}
