/*
 * Robolectric tests of the violation records: the month calendar with its day list, appealing a
 * violation, the appeal detail with withdraw and resubmit, and the filtered appeal list. setUp
 * swaps the book's violations for three known ones, two on the fifth of this month and one on the
 * twelfth. The helper appeal adds audits in a chosen review state. Each test drives the screens
 * and polls with waitUntil. It then checks the views together with the last request the server
 * received and the statuses it stored in the book.
 */
package com.dorlalio.drivers.records

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.violation.CustomCalenderBean
import com.dorlalio.drivers.module.violation.apply.ViolationApplyActivity
import com.dorlalio.drivers.module.violation.detail.ViolationDetailActivity
import com.dorlalio.drivers.module.violation.list.ViolationListActivity
import com.dorlalio.drivers.module.violation.record.ViolationRecordActivity
import com.dorlalio.drivers.records.RecordsTesting.at
import com.dorlalio.drivers.records.RecordsTesting.waitUntil
import com.dorlalio.stub.server.RecordsRoutes
import com.dorlalio.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ViolationTest {
    private lateinit var server: StandInServer
    private lateinit var book: RecordsRoutes.Book
    /**
     * Every month has a fifth and a twelfth, so the seeded days never spill into the next month.
     */
    private val day5 = LocalDate.now().withDayOfMonth(5)

    @Before
    fun setUp() {
        server = RecordsTesting.startServer()
        book = RecordsTesting.book(server)
        book.violations.clear()
        // book.violations keeps these three in the order added, at indexes 0 to 2. The third
        // argument is the value the apply screen later shows as its distance.
        book.addViolation("50001", 3, 520.0, at(day5, "12:00"))
        book.addViolation("50002", 1, 300.0, at(day5, "18:00"))
        book.addViolation("50003", 2, 830.0, at(day5.withDayOfMonth(12), "12:00"))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The calendar nests its cell list as the first child of its first child.
     */
    private fun cells(calendar: ViewGroup) = (calendar.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView

    /**
     * Returns the adapter position of the cell for day in the current month. Every item must be a
     * CustomCalenderBean, and first throws when none matches.
     */
    private fun cellOf(cells: RecyclerView, day: Int) = (0 until cells.adapter!!.itemCount).first {
        ((cells.adapter as BaseQuickAdapter<*, *>).getItem(it) as CustomCalenderBean).let { c -> c.haveCurrentMonth() && c.day == day }
    }

    private fun openRecords(): ViolationRecordActivity {
        val activity = RecordsTesting.fromMenu(R.id.mainMenuViolation, ViolationRecordActivity::class.java)
        // A count of 3 means the month's answer has been bound.
        waitUntil { activity.viewBinding!!.headerView.bind.tvNumber.text == "3" }
        return activity
    }

    @Test
    fun monthCalendarAndDayList() {
        val activity = openRecords()
        val cells = cells(activity.viewBinding!!.headerView.bind.calenderView)
        // The spot marks a day with violations: day 5 has two, day 6 none.
        assertEquals(View.VISIBLE, RecordsTesting.row(cells, cellOf(cells, 5)).findViewById<View>(R.id.tvSpot).visibility)
        assertEquals(View.GONE, RecordsTesting.row(cells, cellOf(cells, 6)).findViewById<View>(R.id.tvSpot).visibility)

        // Tapping day 5 asks the server for that day and lists its two violations.
        RecordsTesting.tapRow(cells, cellOf(cells, 5))
        val body = activity.viewBinding!!.violationRecordBodyView.bind
        waitUntil { (body.recycler.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        assertEquals(day5.toString(), server.last("GET", RecordsRoutes.VIOLATIONS).str("day"))
        assertEquals("2" + activity.getString(R.string.violation_times), body.tvRecordNum.text)

        // Clears the received requests so that last sees only requests made after the refresh,
        // which must ask again for the same picked day.
        server.clearReceived()
        activity.onRefreshData()
        waitUntil { server.last("GET", RecordsRoutes.VIOLATIONS) != null }
        assertEquals(day5.toString(), server.last("GET", RecordsRoutes.VIOLATIONS).str("day"))
    }

    @Test
    fun appealWithReasonAndPhoto() {
        val records = openRecords()
        val rows = records.viewBinding!!.violationRecordBodyView.bind.recycler
        // Row 0 is the violation on the twelfth, the one with 830.0, which book.violations holds
        // at index 2.
        RecordsTesting.row(rows, 0).findViewById<View>(R.id.tvAppeal).performClick()
        val apply = RecordsTesting.next(records, ViolationApplyActivity::class.java)
        val bind = apply.viewBinding!!
        // With no type picked yet, the prompt text shows.
        assertEquals(apply.getString(R.string.violation_type_pick), bind.tvViolationType.text)
        assertEquals("830.0", bind.tvDistance.text)

        bind.tvCommit.performClick()
        // Without a reason the screen shows a toast and posts nothing.
        assertEquals(apply.getString(R.string.tips_appeal_reason), ShadowToast.getTextOfLatestToast())
        assertNull(server.last("POST", RecordsRoutes.APPEAL))

        // A three-byte temp file is enough as an image for the upload.
        val photo = File.createTempFile("proof", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // pictureResult takes the place of the picker's result; the picture layout then has two
        // children.
        apply.pictureResult(1, listOf(ImageBean().apply { imageUri = Uri.fromFile(photo) }))
        waitUntil { bind.pictureLayout.childCount == 2 }
        bind.etReason.setText("The store kept me waiting")
        bind.tvCommit.performClick()
        // A successful appeal finishes the screen with RESULT_OK, and the violation moves to
        // status 2.
        waitUntil { apply.isFinishing }
        val sent = server.last("POST", RecordsRoutes.APPEAL)
        assertEquals("The store kept me waiting", sent.str("desc"))
        assertEquals(1, sent.list("photo").size)
        assertEquals(Activity.RESULT_OK, shadowOf(apply).resultCode)
        assertEquals(2, book.violations[2].status)
    }

    /**
     * Adds an audit for the 1-based violation number, with ids counting up from 1, and marks that
     * violation as appealed with status 2. It then drives the review: any status above 2 first
     * reviews the audit to 3, and any status above 3 then reviews it to the status itself. So
     * appeal(2, 5) goes to 3, then to 5.
     */
    private fun appeal(violation: Int, status: Int): RecordsRoutes.Audit {
        val a = RecordsRoutes.Audit().apply {
            id = book.audits.size + 1L
            violation_id = violation.toLong()
            desc = "Traffic jam"
            create_time = at(day5, "20:00")
            modified_time = create_time
        }
        book.audits.add(a)
        book.violations[violation - 1].status = 2
        if (status > 2) book.review(a.id, 3)
        if (status > 3) book.review(a.id, status)
        return a
    }

    @Test
    fun detailWithdrawThenSubmitAgain() {
        // An audit left at status 2 shows as submitted, with a withdraw button.
        val audit = appeal(1, 2)
        val detail = Robolectric.buildActivity(ViolationDetailActivity::class.java,
            android.content.Intent().putExtra("data", 1L)).setup().get()
        val bind = detail.viewBinding!!
        waitUntil { bind.violationDetailApprovalStatus.text == detail.getString(R.string.violation_status_submit) }
        assertEquals("Traffic jam", bind.violationDetailReason.text)
        assertEquals(detail.getString(R.string.violation_withdraw), bind.violationDetailSubmit.text)

        bind.violationDetailSubmit.performClick()
        waitUntil { bind.violationDetailApprovalStatus.text == detail.getString(R.string.violation_status_withdraw) }
        // Withdrawing sends the audit id by PUT, and the dot cut lets 1 and 1.0 match. The book's
        // audit then has status 7.
        assertEquals(audit.id.toString(), server.last("PUT", RecordsRoutes.APPEAL_WITHDRAW).str("audit_id").substringBefore("."))
        assertEquals(7, audit.status)
        assertEquals(detail.getString(R.string.submit_again), bind.violationDetailSubmit.text)

        bind.violationDetailSubmit.performClick()
        // Submitting again opens the apply screen filled with the earlier reason.
        val again = RecordsTesting.next(detail, ViolationApplyActivity::class.java)
        assertEquals("Traffic jam", again.viewBinding!!.etReason.text.toString())
    }

    @Test
    fun appealListFilterOpensDetail() {
        appeal(1, 2)
        appeal(2, 5)
        // There are two audits, one submitted and one at status 5, so the unfiltered list has two
        // rows.
        val list = Robolectric.buildActivity(ViolationListActivity::class.java).setup().get()
        val bind = list.viewBinding!!
        val adapter = bind.recycler.adapter as BaseQuickAdapter<*, *>
        waitUntil { adapter.data.size == 2 }

        bind.layoutFilter.performClick()
        // Advances the main looper by 50 ms, so delayed work from opening the filter panel runs
        // before its tags are used.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        val tags = bind.viewFilter.findViewById<com.dorlalio.drivers.widget.CommonTagsView>(R.id.viewTag)
        // Tag 3 asks for status 5, which leaves one row, and confirming hides the panel.
        tags.setSelectItem(3)
        bind.viewFilter.findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil { adapter.data.size == 1 }
        assertEquals("5", server.last("GET", RecordsRoutes.APPEALS).str("status"))
        assertEquals(View.GONE, bind.viewFilter.visibility)

        RecordsTesting.tapRow(bind.recycler, 0)
        val detail = RecordsTesting.next(list, ViolationDetailActivity::class.java)
        // Status 5 shows as passed, and a passed appeal has no submit button.
        waitUntil { detail.viewBinding!!.violationDetailApprovalStatus.text == detail.getString(R.string.violation_status_pass) }
        assertEquals(View.GONE, detail.viewBinding!!.violationDetailSubmitLayout.visibility)
    }
}
