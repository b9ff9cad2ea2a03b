/*
 * Draws a seven-column month grid of CustomCalenderBean cells. Each day of the shown month is
 * decorated with its shift name and an abnormal-attendance dot, both taken from a separate
 * ScheduleItemBean list. Call order matters: setDaily only stores the schedule list, which reaches
 * the cells when updateData runs, as setDataList does after replacing the cells. Tapping a day of
 * the shown month moves the selection highlight and reports the date through the listener. Days
 * outside the month ignore taps.
 */
package com.dorlalio.drivers.module.attendance.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.attendance.ScheduleItemBean
import com.dorlalio.drivers.bean.violation.CustomCalenderBean
import com.dorlalio.drivers.databinding.ViewCustomCalenderBinding
import com.dorlalio.drivers.module.violation.view.CustomCalenderView
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.formatTime
import com.dorlalio.drivers.utils.toResColor
import com.dorlalio.drivers.utils.visible
import java.util.Date

/**
 * 排班月历：每天显示班次名（休息日黄色），考勤异常的日期下面显示圆点。
 */
class ScheduleCalenderView : LinearLayout {

    private lateinit var bind: ViewCustomCalenderBinding
    private var dayLister: ((Date?) -> Unit)? = null
    /**
     * The highlighted day; taps and setDataList change it.
     */
    private var selectDate: Date? = null
    private var daily: List<ScheduleItemBean> = emptyList()

    private val calenderAdapter = object :
        BaseQuickAdapter<CustomCalenderBean, BaseViewHolder>(R.layout.item_recycler_schedule_calender) {
        override fun convert(holder: BaseViewHolder, item: CustomCalenderBean) {
            val current = item.haveCurrentMonth()
            holder.setText(R.id.tvDay, item.day?.toString())
                .setTextColor(R.id.tvDay, (if (current) R.color.black_typeface else R.color.gray_typeface).toResColor())
                .setText(R.id.tvShift, if (current) item.getShift() else null)
                .setTextColor(R.id.tvShift, item.getShiftColor().toResColor())
            // Bold follows haveCurrent, independent of both the selection background and whether
            // the day belongs to the shown month.
            holder.getView<TextView>(R.id.tvDay).typeface = if (item.haveCurrent()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            holder.getView<View>(R.id.tvSpot).visible(current && item.haveViolation())
            holder.getView<View>(R.id.bgView).isSelected = current && item.haveSameDay(selectDate)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.view_custom_calender, this)
        bind = ViewCustomCalenderBinding.bind(this)
        bind.recycler.layoutManager = GridLayoutManager(context, 7)
        bind.recycler.adapter = calenderAdapter
        calenderAdapter.setOnItemClickListener { _, _, position ->
            val bean = calenderAdapter.getItem(position)
            if (!bean.haveCurrentMonth()) return@setOnItemClickListener
            selectDate = bean.date
            // The whole grid is redrawn because the previously selected cell must also lose its
            // highlight.
            calenderAdapter.notifyDataSetChanged()
            dayLister?.invoke(bean.date)
        }
    }

    fun setDayLister(l: (Date?) -> Unit) {
        dayLister = l
    }

    fun setData(bean: CustomCalenderBean) {
        // Builds the month containing the bean's date, or today's month when the bean has none,
        // and selects that date.
        setDataList(CustomCalenderView.monthCells(bean.date ?: Date()), bean.date)
    }

    fun setDataList(list: List<CustomCalenderBean>, selectDate: Date?) {
        this.selectDate = selectDate
        calenderAdapter.setList(list)
        updateData()
    }

    fun setDaily(list: List<ScheduleItemBean>) {
        daily = list
    }

    /**
     * 把班次填进格子。ScheduleItemBean 里 -1 是休息日、0 是未分配班次，
     * CustomCalenderBean 里 0 是休息日，所以 -1 换成 0，未分配的不显示班次。
     */
    fun updateData() {
        // Each cell's date is formatted with defaultDateFormatDay and matched against
        // ScheduleItemBean.daily. The first match wins, and a cell with no match gets no shift and
        // no dot. Example: rider_duty_id -1 becomes 0 (rest day), 0 or missing becomes null
        // (nothing shown), and 5 stays 5.
        calenderAdapter.data.forEach { cell ->
            val day = formatTime(cell.date?.time, DorlaLioDateUtils.defaultDateFormatDay)
            val item = daily.firstOrNull { it.daily == day }
            cell.rider_duty_id = when (item?.rider_duty_id) {
                null, 0 -> null
                -1 -> 0
                else -> item.rider_duty_id
            }
            // The name is taken only when an id survived, so unassigned days stay blank even if
            // the item carries a name.
            cell.rider_duty_name = if (cell.rider_duty_id == null) null else item?.rider_duty_name?.currentText
            cell.violation = item?.hasAbnormal() == true
        }
        calenderAdapter.notifyDataSetChanged()
    }
}
