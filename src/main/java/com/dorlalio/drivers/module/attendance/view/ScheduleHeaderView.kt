/*
 * Drives the attendance schedule header: a month label, a month picker, a calendar grid and a
 * shift button. The shared mSelectDate is the month currently in focus. The month label opens a
 * year-and-month picker that moves mSelectDate and the calendar. The shift button opens
 * ShiftActivity with mSelectDate. Tapping a day hands the date and the last bean from setData to
 * the hosting ScheduleActivity.
 */
package com.dorlalio.drivers.module.attendance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.attendance.ScheduleInfoBean
import com.dorlalio.drivers.bean.attendance.ScheduleItemBean
import com.dorlalio.drivers.bean.violation.CustomCalenderBean
import com.dorlalio.drivers.databinding.ViewSecheduleHeaderBinding
import com.dorlalio.drivers.module.attendance.schedule.ScheduleActivity
import com.dorlalio.drivers.module.attendance.shift.ShiftActivity
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.isZh
import com.dorlalio.drivers.widget.CustomTimePickerBuilder
import java.util.Calendar
import java.util.Date

class ScheduleHeaderView : LinearLayout {
    lateinit var bind: ViewSecheduleHeaderBinding
    /**
     * Set by setData; the day-tap handler passes it, together with the tapped date, to the
     * activity's updateBodyWork.
     */
    var currentScheduleInfoBean: ScheduleInfoBean? = null
    /**
     * Year shown in the month label; the picker updates it, but upMonth does not.
     */
    var year = Calendar.getInstance()[Calendar.YEAR]

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_sechedule_header, this)
        bind = ViewSecheduleHeaderBinding.bind(rootView)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_sechedule_header, this)
        bind = ViewSecheduleHeaderBinding.bind(rootView)
        initView()
    }


    /**
     * Month in focus, shared by the picker, the shift button and the listener call in setMonth.
     */
    var mSelectDate = Calendar.getInstance()
    private fun initView() {
        bind.monthLayout.setOnClickListener {
            chooseDate(mSelectDate)
        }
        // A tap only reaches the schedule body when the host context is a ScheduleActivity; null
        // dates and other hosts are ignored.
        bind.calenderView.setDayLister { date ->
            LogUtils.d("选中日期$date")
            if (date != null) {
                (context as? ScheduleActivity)?.apply {
                    currentDate = date
                    updateBodyWork(this@ScheduleHeaderView.currentScheduleInfoBean, date)
                }
            }
        }
        // setCalenderLister is still null during construction, so setting the first label reports
        // nothing.
        setMonth(Calendar.getInstance()[Calendar.MONTH])
        bind.tvShift.setOnClickListener {
            ShiftActivity.start(
                context!!,
                mSelectDate.time
            )
        }

    }

    private fun updateCaender(bean: CustomCalenderBean) {
        bind.calenderView.setData(bean)
    }

    /**
     * A null or empty list leaves the calendar showing its previous data.
     */
    fun setCalenderData(list: List<CustomCalenderBean>?, selectDate: Date?) {
        if (list == null || list.isEmpty()) {
            return
        }
        bind.calenderView.setDataList(list, selectDate)
    }

    /**
     * The type flags enable only the year and month columns. When this is called from the month
     * label, selectDate is mSelectDate itself, so both time assignments change the same object.
     */
    private fun chooseDate(selectDate: Calendar) {
        val pvCustomTime = CustomTimePickerBuilder(
            context
        ) { date: Date?, _: View? ->
            mSelectDate.time = date!!
            selectDate.setTime(date)
            year = selectDate[Calendar.YEAR]
            setMonth(selectDate[Calendar.MONTH])
            val customCalenderBean = CustomCalenderBean()
            customCalenderBean.date = (date)
            updateCaender(customCalenderBean)
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .setDate(selectDate)
            .build()
        pvCustomTime.show()
    }

    fun setMonth(month: Int) {
        // Calendar.MONTH is zero-based, so January 2024 gives formatMonth(1). Chinese puts the
        // year first with 年; other locales use month, a comma, then year.
        bind.tvShowMonth.text = if (isZh(this)) {
            "$year" + "年" + DorlaLioDateUtils.formatMonth(month + 1)
        } else {
            DorlaLioDateUtils.formatMonth(month + 1) + "," + year
        }
        setCalenderLister?.invoke(mSelectDate.time)
    }


    var setCalenderLister: ((Date) -> Unit)? = null

    fun setHeaderLister(l: (Date) -> Unit) {
        this.setCalenderLister = l
    }

    /**
     * Unlike setMonth, this takes the year from the given date, leaves the year field alone and
     * does not call the listener.
     */
    fun upMonth(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val y = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        mSelectDate.time = date
        bind.tvShowMonth.text = if (isZh(this)) {
            "$y" + "年" + DorlaLioDateUtils.formatMonth(month + 1)
        } else {
            DorlaLioDateUtils.formatMonth(month + 1) + "," + y
        }

    }

    /**
     * Stores the daily items first, then asks the calendar to refresh.
     */
    fun updateCalender(daily: List<ScheduleItemBean>) {
        bind.calenderView.setDaily(daily)
        bind.calenderView.updateData()
    }

    fun setData(bean: ScheduleInfoBean) {
        currentScheduleInfoBean = bean
        currentScheduleInfoBean?.data?.let {
            updateCalender(it)
        }
    }
}
