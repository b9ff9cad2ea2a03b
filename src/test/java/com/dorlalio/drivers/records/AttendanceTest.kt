package com.dorlalio.drivers.records

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.attendance.AttendanceActivity
import com.dorlalio.drivers.module.attendance.schedule.ScheduleActivity
import com.dorlalio.drivers.module.attendance.shift.ShiftActivity
import com.dorlalio.drivers.module.common.dialog.AttendanceNeedsDialog
import com.dorlalio.drivers.records.RecordsTesting.at
import com.dorlalio.drivers.records.RecordsTesting.waitUntil
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.stub.server.RecordsRoutes
import com.dorlalio.stub.server.RecordsRoutes.Day
import com.dorlalio.stub.server.StandInServer
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AttendanceTest {
    private lateinit var server: StandInServer
    /**
     * The first day of the current month. The seeded and tapped days lie at most three days after
     * it, so they always stay in this month.
     */
    private val first = LocalDate.now().withDayOfMonth(1)
    private val lastMonth = first.minusMonths(1)

    @Before
    fun setUp() {
        server = RecordsTesting.startServer()
        // Clears the seeded days so that only the four below exist. Keys are ISO dates; each Day
        // holds a leading number followed by start and end times built by at.
        RecordsTesting.book(server).days.apply {
            clear()
            // 8 h, of which 11-13 is peak; 2 h, of which 11-12 is peak
            put(first.toString(), Day(1, at(first, "08:00"), at(first, "16:00")))
            put(first.plusDays(1).toString(), Day(1, at(first.plusDays(1), "10:00"), at(first.plusDays(1), "12:00")))
            // The header count of 2 for this month, against three entries, shows that this -1 day
            // with zero times is not counted as worked.
            put(first.plusDays(2).toString(), Day(-1, 0, 0))
            // The only day of last month, so after the month switch the count drops to 1 and the
            // first row carries this date.
            put(lastMonth.toString(), Day(1, at(lastMonth, "08:20"), at(lastMonth, "16:00")))
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun monthTotalsRowsAndAnotherMonth() {
        val activity = RecordsTesting.fromMenu(R.id.tvRiderAssessment, AttendanceActivity::class.java)
        assertTrue("rules on the first visit", ShadowDialog.getShownDialogs().any { it is AttendanceNeedsDialog })
        val header = activity.viewBinding!!.headerView.bind
        val rows = activity.viewBinding!!.bodyView.bind.recycler
        // Waiting on the count means the month's answer has been bound. The totals follow from the
        // seeded days: online is 8 h plus 2 h, or 10 h, and peak is 2 h plus 1 h, or 3 h. Both are
        // formatted with the app's own helper, so the wording is not fixed here.
        waitUntil { header.tvNumber.text == "2" }
        // monthText gives a four-digit year, a dash and a two-digit month.
        assertEquals(RecordsTesting.monthText(first), server.last("GET", RecordsRoutes.ATTENDANCE).str("month"))
        assertEquals(DorlaLioDateUtils.milliSecondToDateStr(activity, 10 * 3600_000L, true), header.tvOnline.text.toString())
        assertEquals(DorlaLioDateUtils.milliSecondToDateStr(activity, 3 * 3600_000L, true), header.tvPeak.text.toString())
        // There are two rows for the two worked days. A third row would mean a day was repeated or
        // a loading row was appended.
        assertEquals("each day once, no loading row", 2, rows.adapter!!.itemCount)

        header.monthLayout.performClick()
        // pickMonth moves the year wheel to the year minus 1900 and the month wheel to the
        // zero-based month, then confirms.
        RecordsTesting.pickMonth(activity, lastMonth)
        waitUntil { header.tvNumber.text == "1" }
        assertEquals(RecordsTesting.monthText(lastMonth), server.last("GET", RecordsRoutes.ATTENDANCE).str("month"))
        // Rows show the date with slashes in place of dashes.
        assertEquals(lastMonth.toString().replace("-", "/"), RecordsTesting.row(rows, 0).findViewById<TextView>(R.id.tvDate).text)
    }

    @Test
    fun scheduleDayDetailAndShifts() {
        val late = first.plusDays(1)
        // ScheduleActivity takes the month as the millis of local midnight on its first day, built
        // by calendarOf.
        val activity = Robolectric.buildActivity(ScheduleActivity::class.java,
            android.content.Intent().putExtra("data", RecordsTesting.calendarOf(first).timeInMillis)).setup().get()
        val body = activity.viewBinding!!.bodyView.bind
        // The three seeded days of this month give one each of rest, normal and abnormal.
        waitUntil { body.tvRest.text.startsWith("1") }
        assertTrue(body.tvNormal.text.startsWith("1"))
        assertTrue(body.tvAbnormal.text.startsWith("1"))

        // tap the second day: its shift times and the late sign-in in red
        val calendar = activity.viewBinding!!.headerView.bind.calenderView.getChildAt(0) as android.view.ViewGroup
        // The calendar widget nests its cell list as the first child of its first child, so a
        // change to that layout breaks this lookup.
        val cells = calendar.getChildAt(0) as RecyclerView
        // Finds the cell of the late day among cells that haveCurrentMonth accepts; first throws
        // if no cell matches.
        val position = (0 until cells.adapter!!.itemCount).first {
            (cells.adapter as BaseQuickAdapter<*, *>).getItem(it).let { c ->
                c is com.dorlalio.drivers.bean.violation.CustomCalenderBean && c.haveCurrentMonth() && c.day == late.dayOfMonth
            }
        }
        RecordsTesting.tapRow(cells, position)
        assertEquals("Morning", RecordsTesting.row(cells, position).findViewById<TextView>(R.id.tvShift).text)
        // the picked day looks picked
        val look = { p: Int -> RecordsTesting.row(cells, p).findViewById<View>(R.id.bgView).background.current.constantState }
        // The next cell is not picked, so its background state must differ from the picked one's.
        assertNotEquals(look(position + 1), look(position))
        val sign = body.signView.bind
        // the sign-in place stays hidden with its row
        assertFalse(sign.tvSignAddress.isShown)
        assertEquals("08:00", sign.tvStartTime.text)
        assertEquals("16:00", sign.tvEndTime.text)
        assertTrue(sign.tvSignTime.text.contains("10:00"))
        assertEquals(activity.getColor(R.color.red_f80308), sign.tvSignTime.currentTextColor)
        // two days on, a day with no schedule item keeps nothing of the day before
        RecordsTesting.tapRow(cells, position + 2)
        assertEquals("0" + activity.getString(R.string.minute1), body.tvWorkduation.text.toString())
        assertFalse(body.signView.isShown)

        // shift times from the schedule
        activity.viewBinding!!.headerView.bind.tvShift.performClick()
        val shifts = RecordsTesting.next(activity, ShiftActivity::class.java)
        val list = shifts.viewBinding!!.recycler
        // The seeded schedule has two shifts; row 1 is the one that crosses midnight.
        waitUntil { list.adapter!!.itemCount == 2 }
        RecordsTesting.tapRow(list, 1)
        val night = RecordsTesting.row(list, 1)
        assertEquals("Night", night.findViewById<TextView>(R.id.tvName).text)
        // A shift ending past midnight puts the next-day label before its end time.
        assertEquals("22:00~" + activity.getString(R.string.shift_time_next_day) + "06:00", night.findViewById<TextView>(R.id.tvDuty).text)
    }
}
