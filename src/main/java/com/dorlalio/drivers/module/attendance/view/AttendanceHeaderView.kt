/*
 * Shows a monthly attendance summary header. It has a month label that the user changes through a
 * date picker, a count of effective active days and four online-time figures. The selected month
 * lives in mSelectDate, which the picker, the schedule shortcut and the registered date callback
 * all share. Picking a date writes it into mSelectDate and then calls setMonth, which refreshes
 * the label and reports mSelectDate to the callback set through setHeaderLister. update fills the
 * figures from an AttendanceInfoBean, converting second counts to milliseconds and shrinking the
 * unit words inside each formatted duration.
 */
package com.dorlalio.drivers.module.attendance.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.attendance.AttendanceInfoBean
import com.dorlalio.drivers.bean.violation.CustomCalenderBean
import com.dorlalio.drivers.databinding.ViewAttendanceHeaderBinding
import com.dorlalio.drivers.module.attendance.schedule.ScheduleActivity
import com.dorlalio.drivers.module.common.dialog.AttendanceNeedsDialog
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.isZh
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.util.Calendar
import java.util.Date

class AttendanceHeaderView : LinearLayout {
    lateinit var bind: ViewAttendanceHeaderBinding
    /**
     * Receives the selected date each time setMonth runs; it is assigned through setHeaderLister.
     */
    var setCalenderLister: ((Date) -> Unit)? = null
    var mSelectDate: Calendar = Calendar.getInstance()

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_attendance_header, this)
        bind = ViewAttendanceHeaderBinding.bind(this.rootView)
        bind.tvSchedule?.setOnClickListener {
            // Opens the schedule screen at whatever date is currently selected in this header.
            ScheduleActivity.start(context, mSelectDate.time)
        }
        bind.monthLayout.setOnClickListener {
            chooseDate(mSelectDate)
        }
        // Runs during construction, before any callback can be registered, so here it only sets
        // the label.
        setMonth(Calendar.getInstance().get(Calendar.MONTH))
        bind.noticeLayout.setOnClickListener {
            AttendanceNeedsDialog(context).show()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.view_attendance_header, this)
        bind = ViewAttendanceHeaderBinding.bind(this.rootView)
        bind.tvSchedule?.setOnClickListener {
            ScheduleActivity.start(context, mSelectDate.time)
        }
        bind.monthLayout.setOnClickListener {
            chooseDate(mSelectDate)
        }
        setMonth(Calendar.getInstance().get(Calendar.MONTH))
        bind.noticeLayout.setOnClickListener {
            AttendanceNeedsDialog(context).show()
        }
    }

    private fun chooseDate(selectDate: Calendar) {
        // The click handler always passes mSelectDate, so both assignments below write the same
        // Calendar object.
        val listener =
            OnTimeSelectListener { date: Date?, v: View? ->
                mSelectDate.time = date
                selectDate.time = date
                setMonth(selectDate.get(Calendar.MONTH))
                val customCalenderBean = CustomCalenderBean()
                customCalenderBean.date = date
            }

        val builder: CustomTimePickerBuilder = CustomTimePickerBuilder(context, listener)
        // Only the first two of the six type flags are true, and the picker opens at the current
        // selection.
        val pvCustomTime = builder.setType(booleanArrayOf(true, true, false, false, false, false))
            .setDate(selectDate)
            .build()
        pvCustomTime.show()
    }

    /**
     * month is zero-based, as Calendar.MONTH returns it, so adding one gives 1 to 12; for example,
     * a January Calendar yields 0 and formats month 1. The callback receives mSelectDate rather
     * than the month argument.
     */
    fun setMonth(month: Int) {
        bind.tvShowMonth.text = if (isZh) "${DorlaLioDateUtils.formatMonth(month + 1)}"
        else "${DorlaLioDateUtils.formatMonth(month + 1)}"
        setCalenderLister?.let {
            it(mSelectDate.time)
        }
    }

    fun setHeaderLister(l: (Date) -> Unit) {
        setCalenderLister = l
    }

    fun update(date: AttendanceInfoBean) {
        bind.tvNumber.text = date.effective_active_days.toString()

        // The fields are second counts, and toLong comes before the multiplication so that large
        // values do not wrap. For example, 3,000,000 seconds times 1000 is 3,000,000,000, which is
        // above Int's 2,147,483,647.
        bind.tvOnline.setStyle(
            DorlaLioDateUtils.milliSecondToDateStr(
                context, date.all_day_online_time.toLong() * 1000L, true
            )
        )

        bind.tvPeak.setStyle(
            DorlaLioDateUtils.milliSecondToDateStr(
                context, date.peak_hour_online_time.toLong() * 1000L, true
            )
        )

        bind.tvAvgOnline.setStyle(
            DorlaLioDateUtils.milliSecondToDateStr(
                context, date.avg_all_day_online_time.toLong() * 1000L, true
            )
        )

        bind.tvAvgPeak.setStyle(
            DorlaLioDateUtils.milliSecondToDateStr(
                context, date.avg_peak_hour_online_time.toLong() * 1000L, true
            )
        )
    }

    /**
     * Finds the first occurrence of each unit word (the day, hour and minute resource strings) in
     * the formatted text. It applies the textSize10 appearance to just that word, so the numbers
     * keep the view's own size. A unit missing from the text is skipped. The exclusive-exclusive
     * flag keeps a span from growing over text inserted at its edges. If the receiver is null, no
     * text is set.
     */
    private fun TextView?.setStyle(value: String?) {
        val string = SpannableString(value)
        val day =
            value?.indexOf(toResString(R.string._day)) ?: -1
        val hour = value?.indexOf(toResString(R.string.hour)) ?: -1
        val minute = value?.indexOf(toResString(R.string.minute1)) ?: -1
        LogUtils.d(day, hour, minute)
        if (day != -1)
            string.setSpan(
                TextAppearanceSpan(this@AttendanceHeaderView.context, R.style.textSize10),
                day,
                day + toResString(R.string._day).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (hour != -1)
            string.setSpan(
                TextAppearanceSpan(this@AttendanceHeaderView.context, R.style.textSize10),
                hour,
                hour + toResString(R.string.hour).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (minute != -1)
            string.setSpan(
                TextAppearanceSpan(this@AttendanceHeaderView.context, R.style.textSize10),
                minute,
                minute + toResString(R.string.minute1).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        this?.text = string
    }
}
