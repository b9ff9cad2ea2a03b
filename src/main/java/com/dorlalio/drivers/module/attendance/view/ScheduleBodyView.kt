/*
 * Shows one day's schedule details next to the month's duty totals. update writes four counts with
 * a day suffix and formats the given date in the same pattern as each ScheduleItemBean's daily
 * field. It then hands every matching item to updateWork. updateWork works out the worked duration
 * and passes the item to the sign view, which it makes visible.
 */
package com.dorlalio.drivers.module.attendance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.bean.attendance.ScheduleItemBean
import com.dorlalio.drivers.databinding.ViewShceduleBodyBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.formatTime
import com.dorlalio.drivers.utils.toResString
import java.util.Date

class ScheduleBodyView : LinearLayout {
    lateinit var bind: ViewShceduleBodyBinding

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_shcedule_body, this)
        bind = ViewShceduleBodyBinding.bind(this.rootView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_shcedule_body, this)
        bind = ViewShceduleBodyBinding.bind(this.rootView)
    }

    fun update(data: ScheduleInfoBean?, date: Date?) {
        // This must match the format of each item's daily field. If no item matches, the work
        // duration is reset and the sign data is hidden.
        val dateStr = formatTime(date?.time, DorlaLioDateUtils.defaultDateFormatDay)
        bind.tvNormal.text = "${data?.normal_duty_count}${toResString(R.string._day)}"
        bind.tvRest.text = "${data?.rest_duty_count}${toResString(R.string._day)}"
        bind.tvNoDuty.text = "${data?.no_duty_count}${toResString(R.string._day)}"
        bind.tvAbnormal.text =
            "${data?.abnormal_attendance_count}${toResString(R.string._day)}"
        var found = false
        // Each matching item is applied in turn, so when two items share a day the last one
        // decides the duration and sign data shown.
        data?.data?.forEach {
            if (it.daily == dateStr) {
                updateWork(it)
                found = true
            }
        }
        if (!found) {
            bind.tvWorkduation.text = "0${toResString(R.string.minute1)}"
            bind.signView.visibility = View.GONE
        }
    }

    private fun updateWork(data: ScheduleItemBean) {
        // Times are epoch seconds. With no sign-out yet and no rest, the current time is used, so
        // an open shift shows the time worked so far. For example, sign-in 1000 and sign-out 4600
        // give 3600 seconds, formatted from 3,600,000 milliseconds.
        if (data.hasSignIn()) {
            val sign_out_time =
                if ((data.sign_out_time ?: 0L) == 0L && !data.hasRest()) System.currentTimeMillis() / 1000
                else data.sign_out_time ?: 0L
            val time = sign_out_time - (data.sign_in_time ?: 0L)
            bind.tvWorkduation.text = DorlaLioDateUtils.milliSecondToDateStr(context, time * 1000, true)
        } else {
            bind.tvWorkduation.text = "0${toResString(R.string.minute1)}"
        }
        // The sign view is shown even when there is no sign-in, so the matched item's sign data is
        // always displayed.
        bind.signView.visibility = View.VISIBLE
        bind.signView.updateSignData(data)
    }

}
