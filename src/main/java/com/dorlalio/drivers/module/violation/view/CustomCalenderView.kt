/*
 * Shows one month as a seven-column grid of day cells built by monthCells. It marks the days found
 * in a list of violation day strings and lets the user pick a day of the shown month. setDataList
 * replaces the cells and the selection, then calls updateData, which sets each cell's violation
 * flag from the list given to setDaily. setDaily alone redraws nothing, so it must come before
 * setDataList or updateData for the marks to show. A tap on a current-month cell stores the
 * selection, redraws the grid and passes the date to the listener from setDayLister.
 */
package com.dorlalio.drivers.module.violation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.violation.CustomCalenderBean
import com.dorlalio.drivers.databinding.ViewCustomCalenderBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.formatTime
import com.dorlalio.drivers.utils.toResColor
import com.dorlalio.drivers.utils.visible
import java.util.Calendar
import java.util.Date

/**
 * 违规记录月历：一周七列，从周日开始，前后用上月、下月的日期补齐；有违规的日期下面显示圆点。
 */
class CustomCalenderView : LinearLayout {

    companion object {
        /**
         * date 所在月份的日历格子：前面补上月的日期到周日，后面补下月的日期到周六。
         */
        fun monthCells(date: Date): MutableList<CustomCalenderBean> {
            // The first of the month at midnight. Every cell date starts from it, so each cell
            // holds midnight and before() compares whole days.
            val first = Calendar.getInstance().apply {
                time = date
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val month = first.get(Calendar.MONTH)
            val c = first.clone() as Calendar
            // Steps back to the Sunday on or before the 1st. DAY_OF_WEEK is 1 for Sunday, so a 1st
            // falling on a Wednesday (4) moves back 3 days, and a 1st on a Sunday does not move.
            c.add(Calendar.DAY_OF_MONTH, 1 - first.get(Calendar.DAY_OF_WEEK))
            val list = ArrayList<CustomCalenderBean>()
            // Runs through the leading days, the month's own days, and the trailing days until it
            // reaches a Sunday after the month. Example: a 31-day month starting on Wednesday
            // gives 3 leading cells and 31 own cells, which ends on a Friday. One trailing
            // Saturday is then added, for 35 cells in 5 rows.
            while (c.before(first) || c.get(Calendar.MONTH) == month || c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                list.add(CustomCalenderBean().apply {
                    this.date = c.time
                    day = c.get(Calendar.DAY_OF_MONTH)
                    week = c.get(Calendar.DAY_OF_WEEK)
                    dayType = when {
                        c.before(first) -> CustomCalenderBean.LAST
                        c.get(Calendar.MONTH) == month -> CustomCalenderBean.CURRENT
                        else -> CustomCalenderBean.NEXT
                    }
                })
                // Adding one day rolls the month over, which is what ends the loop.
                c.add(Calendar.DAY_OF_MONTH, 1)
            }
            return list
        }
    }

    private lateinit var bind: ViewCustomCalenderBinding
    private var dayLister: ((Date?) -> Unit)? = null
    private var selectDate: Date? = null
    /**
     * Days with violations, as yyyy-MM-dd strings. Cells are matched against them by exact text.
     */
    private var daily: List<String> = emptyList()

    private val calenderAdapter = object :
        BaseQuickAdapter<CustomCalenderBean, BaseViewHolder>(R.layout.item_recycler_custom_calender) {
        override fun convert(holder: BaseViewHolder, item: CustomCalenderBean) {
            // Cells from the previous or next month are drawn grey, and never show a spot or a
            // selection.
            val current = item.haveCurrentMonth()
            holder.setText(R.id.tvDay, item.day?.toString())
                .setTextColor(R.id.tvDay, (if (current) R.color.black_typeface else R.color.gray_typeface).toResColor())
            holder.getView<android.widget.TextView>(R.id.tvDay).typeface =
                if (item.haveCurrent()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            holder.getView<android.view.View>(R.id.tvSpot).visible(current && item.haveViolation())
            holder.getView<android.view.View>(R.id.bgView).isSelected = current && item.haveSameDay(selectDate)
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
        // Seven columns make each row one week from Sunday to Saturday, matching the order
        // monthCells builds.
        bind.recycler.layoutManager = GridLayoutManager(context, 7)
        bind.recycler.adapter = calenderAdapter
        calenderAdapter.setOnItemClickListener { _, _, position ->
            val bean = calenderAdapter.getItem(position)
            // 只能选当前月的日期
            if (!bean.haveCurrentMonth()) return@setOnItemClickListener
            selectDate = bean.date
            // The whole grid is redrawn so the previously selected cell loses its highlight.
            calenderAdapter.notifyDataSetChanged()
            dayLister?.invoke(bean.date)
        }
    }

    fun setDayLister(l: (Date?) -> Unit) {
        dayLister = l
    }

    /**
     * 切换到 bean.date 所在的月份，并选中这一天
     */
    fun setData(bean: CustomCalenderBean) {
        // A bean with no date shows the current month, with nothing selected.
        setDataList(monthCells(bean.date ?: Date()), bean.date)
    }

    fun setDataList(list: List<CustomCalenderBean>, selectDate: Date?) {
        this.selectDate = selectDate
        calenderAdapter.setList(list)
        updateData()
    }

    /**
     * 有违规的日期，格式同 DorlaLioDateUtils.defaultDateFormatDay
     */
    fun setDaily(list: List<String>) {
        daily = list
    }

    fun updateData() {
        calenderAdapter.data.forEach {
            // Each cell's date is formatted with the same pattern as setDaily's strings and looked
            // up in that list. Flags from an earlier list are overwritten.
            it.violation = daily.contains(formatTime(it.date?.time, DorlaLioDateUtils.defaultDateFormatDay))
        }
        calenderAdapter.notifyDataSetChanged()
    }
}
