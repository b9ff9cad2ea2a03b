/*
 * Holds one cell of a month calendar: its date, day of month, weekday, shift, and a violation
 * flag. dayType tells whether the cell belongs to the previous, current or next month (LAST,
 * CURRENT, NEXT). The day comparisons take day from the day field but year and month from date, so
 * both must describe the same day.
 */
package com.dorlalio.drivers.bean.violation

import com.dorlalio.drivers.R
import java.util.Calendar
import java.util.Date

class CustomCalenderBean {

    companion object {
        const val LAST = 1 //上个月
        const val CURRENT = 0 //当前月
        const val NEXT = 2 //下个月
    }

    var date: Date? = null // 当前时间
    var day: Int? = null //所选时间  day
    var dayType: Int = 0
    var week: Int? = null // 所选时间 week
    var rider_duty_id: Int? = null //是否是工作日： 0：休息日、-1：法定节假日、其它：工作日
    var violation: Boolean? = false //是否有违规
    var rider_duty_name: String? = null

    //班次表
    fun getShift(): String? = rider_duty_name

    /**
     * Rest days (0) and public holidays (-1) get their own colors. Any other value, including
     * null, is treated as a workday and gets the theme color.
     */
    fun getShiftColor(): Int {
        return when (rider_duty_id) {
            0 -> R.color.yellow_F58F36
            -1 -> R.color.color_83CF1F
            else -> R.color.themeColor
        }
    }

    fun haveWeekend(): Boolean {
        // The week values follow java.util.Calendar's DAY_OF_WEEK numbering.
        return week == 1 || week == 7 //1为周日   7为周六
    }

    /**
     * date must be set before calling, because it goes straight to Calendar.setTime. The check
     * compares today's day, month and year in the default time zone.
     */
    fun haveCurrent(): Boolean {
        val today = Calendar.getInstance()
        val dayNow: Int = today.get(Calendar.DAY_OF_MONTH)
        val yearNow: Int = today.get(Calendar.YEAR)
        val monthNow: Int = today.get(Calendar.MONTH)

        val gc = Calendar.getInstance()
        gc.time = this.date
        val currentYear: Int = gc.get(Calendar.YEAR)
        val currentMonth: Int = gc.get(Calendar.MONTH)
        return day == dayNow && yearNow == currentYear && currentMonth == monthNow
    }


    fun haveViolation(): Boolean = violation == true

    /**
     * A null inDate gives false. Otherwise it matches inDate's day against the day field, and
     * inDate's year and month against this cell's date.
     */
    fun haveSameDay(inDate: Date?): Boolean {
        if (inDate == null) return false
        val inGc = Calendar.getInstance()
        inGc.time = inDate
        val inGcDay = inGc.get(Calendar.DAY_OF_MONTH)
        val inGcYear = inGc.get(Calendar.YEAR)
        val inGcMonth = inGc.get(Calendar.MONTH)

        val gc = Calendar.getInstance()
        gc.time = this.date
        val currentYear: Int = gc.get(Calendar.YEAR)
        val currentMonth: Int = gc.get(Calendar.MONTH)
        return day == inGcDay && inGcYear == currentYear && currentMonth == inGcMonth
    }

    fun haveCurrentMonth(): Boolean = dayType == CURRENT

    override fun toString(): String {
        return "CustomCalenderBean(dayType=$dayType, week=$week, day=$day, date=$date)"
    }
}
