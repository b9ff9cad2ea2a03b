package com.dorlalio.drivers.records

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.salary.SalaryActivity
import com.dorlalio.drivers.module.statistics.activity.RankingActivity
import com.dorlalio.drivers.module.statistics.activity.StatisticsActivity
import com.dorlalio.drivers.module.team.TeamActivity
import com.dorlalio.drivers.records.RecordsTesting.waitUntil
import com.dorlalio.stub.server.RecordsRoutes
import com.dorlalio.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PayAndTeamTest {
    private lateinit var server: StandInServer
    private lateinit var book: RecordsRoutes.Book

    @Before
    fun setUp() {
        server = RecordsTesting.startServer()
        book = RecordsTesting.book(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun salaryConfirmAndDissent() {
        val activity = RecordsTesting.fromMenu(R.id.mainMenuPayslip, SalaryActivity::class.java)
        val bind = activity.viewBinding!!
        // 320 commission + 15.5 subsidy - 4 fine
        waitUntil { bind.tvSalary.text == "331.50" }
        // There are three items: commission, subsidy and fine. Row 2 is the fine, shown with its
        // minus sign and two decimals.
        assertEquals(3, (bind.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size)
        val fine = RecordsTesting.row(bind.recyclerView, 2)
        assertEquals("-4.00", fine.findViewById<TextView>(R.id.tvSalary).text)
        assertEquals(View.VISIBLE, bind.tvConfirm.visibility)

        // Confirming stores status 3 in the book, swaps the tip text and hides the button.
        bind.tvConfirm.performClick()
        waitUntil { bind.tvTips.text == activity.getString(R.string.salary_checked) }
        assertEquals(3, book.salaries[0].status)
        assertEquals(View.GONE, bind.tvConfirm.visibility)

        // a salary waiting for the check again: raise a dissent
        book.salaries[0].status = 2
        // A second screen, built after the book change, loads the salary again and sees status 2.
        val again = Robolectric.buildActivity(SalaryActivity::class.java).setup().get().viewBinding!!
        // Formats the tip with a NUL character as its argument and splits on that character. This
        // gives the fixed text before and after the argument, so the wait does not depend on the
        // value the server fills in.
        val (before, after) = activity.getString(R.string.salary_wait_check, "\u0000").split("\u0000")
        waitUntil { again.tvTips.text.let { it.startsWith(before) && it.endsWith(after) } }
        again.tvDissent.performClick()
        // The dissent dialog is taken as the last AlertDialog shown; its first EditText receives
        // the reason.
        val dialog = ShadowDialog.getShownDialogs().last { it is androidx.appcompat.app.AlertDialog } as androidx.appcompat.app.AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("Rain subsidy missing")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dissent moves the salary to status 1 and sends the typed text as desc.
        waitUntil { book.salaries[0].status == 1 }
        assertEquals("Rain subsidy missing", server.last("POST", RecordsRoutes.SALARY_DISSENT).str("desc"))
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun statisticsAndRanking() {
        val first = LocalDate.now().withDayOfMonth(1)
        // Clears the seeded stats so the month holds just these two days. Their first fields add
        // up to the 140 finished, and their third fields to 35.
        book.stats.clear()
        book.stats[first.toString()] = RecordsRoutes.Stat(100, 90, 30, 1, 2)
        book.stats[first.plusDays(1).toString()] = RecordsRoutes.Stat(40, 40, 5, 0, 0)
        val activity = RecordsTesting.fromMenu(R.id.tvOrderStatistics, StatisticsActivity::class.java)
        val header = activity.viewBinding!!.orderStatisticsMonthHeaderLayout!!
        val hb = header.findViewById<TextView>(R.id.tvFinishNum)
        waitUntil { hb.text == "140" }
        // peers finish 130, 95, 20: this rider is first; praise 35 is behind 40
        assertEquals(activity.getString(R.string.statistics_rank_no, 1), header.findViewById<TextView>(R.id.tvCompleteRank).text)
        assertEquals(activity.getString(R.string.statistics_rank_no, 2), header.findViewById<TextView>(R.id.tvGoodRank).text)
        // There is one list row per stat day.
        assertEquals(2, (activity.viewBinding!!.orderStatisticsRvList.adapter as BaseQuickAdapter<*, *>).data.size)

        header.findViewById<View>(R.id.tvRanking).performClick()
        val ranking = RecordsTesting.next(activity, RankingActivity::class.java)
        val rb = ranking.viewBinding!!
        // There are four ranked riders. The header shows the top two by name, and the own-rank bar
        // shows this rider at 1 with 140.
        waitUntil { (rb.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size == 4 }
        assertEquals("Dara", rb.rankingHeaderView!!.findViewById<TextView>(R.id.tvFirstName).text)
        assertEquals("Sok", rb.rankingHeaderView!!.findViewById<TextView>(R.id.tvSecondName).text)
        assertEquals("1", rb.ownRank!!.findViewById<TextView>(R.id.tvLeftTile).text)
        assertEquals("140", rb.ownRank!!.findViewById<TextView>(R.id.tvRightTitle).text)
    }

    @Test
    fun teamWithLeaderAndMembers() {
        val activity = RecordsTesting.fromMenu(R.id.mainMenuTeam, TeamActivity::class.java)
        val list = activity.viewBinding!!.recycler
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // There are four members, but the adapter adds a header. Adapter positions therefore run
        // from 0 to 4, with the team header at 0 and the members at 1 to 4.
        waitUntil { adapter.data.size == 4 }
        val header = RecordsTesting.row(list, 0)
        assertEquals("Phnom Penh Team 1", header.findViewById<TextView>(R.id.tvTeamName).text)
        assertEquals("4", header.findViewById<TextView>(R.id.tvTeamNumber).text)
        // The header shows the team name, its member count and a mobile number.
        assertEquals("85599887766", header.findViewById<TextView>(R.id.tvTeamMobile).text)
        val leader = RecordsTesting.row(list, 1)
        assertEquals("Sok", leader.findViewById<TextView>(R.id.tvRiderName).text)
        // row lays the list out 1080 px wide, so a zero width would mean the other views of the
        // row squeezed the name out.
        assertTrue("the name can be seen", leader.findViewById<TextView>(R.id.tvRiderName).width > 0)
        assertEquals(activity.getString(R.string.team_leader), leader.findViewById<TextView>(R.id.tvRole).text)
        assertEquals("Dara", RecordsTesting.row(list, 4).findViewById<TextView>(R.id.tvRiderName).text)
    }
}
