package com.dorlalio.drivers.records

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.contrarywind.view.WheelView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.balance.BalanceChargeActivity
import com.dorlalio.drivers.module.balance.fragment.BalanceChargeFragment
import com.dorlalio.drivers.module.balance.fragment.BalanceDeliverFragment
import com.dorlalio.drivers.module.cash.CashCheckingActivity
import com.dorlalio.drivers.module.cash.record.CashRecordActivity
import com.dorlalio.drivers.records.RecordsTesting.waitUntil
import com.dorlalio.stub.server.RecordsRoutes
import com.dorlalio.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashAndBalanceTest {
    private lateinit var server: StandInServer
    /**
     * The rider's records on the server side; tests read them after a request to see what the
     * routes stored.
     */
    private lateinit var book: RecordsRoutes.Book

    @Before
    fun setUp() {
        server = RecordsTesting.startServer()
        book = RecordsTesting.book(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun list(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Reads the adapter's item list rather than itemCount, so any header or footer rows stay out
     * of the counts.
     */
    private fun data(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun chargeThenHandInTheCharge() {
        val activity = RecordsTesting.fromMenu(R.id.mainMenuBalanceCharge, BalanceChargeActivity::class.java)
        // The charge and deliver fragments live in one activity, and a charge made in the first
        // must show up in the second's list.
        val fragments = activity.supportFragmentManager.fragments
        val charge = fragments.first { it is BalanceChargeFragment }
        val deliver = fragments.first { it is BalanceDeliverFragment }
        val amounts = list(charge)
        waitUntil { data(amounts).size == 4 }
        // Row 1 of the four seeded amounts carries the red packet mark. Choosing it sends 20 and
        // stores red_packet 1.
        assertEquals(View.VISIBLE, RecordsTesting.row(amounts, 1).findViewById<View>(R.id.tvRedpacket).visibility)
        RecordsTesting.tapRow(amounts, 1)
        charge.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        val charges = list(deliver)
        waitUntil { data(charges).size == 1 }
        assertEquals("20", server.last("POST", RecordsRoutes.CHARGE).str("amount"))
        assertEquals(1, book.charges[0].red_packet)

        RecordsTesting.tapRow(charges, 0)
        assertEquals("20.0", deliver.requireView().findViewById<TextView>(R.id.tvApplyAmount).text)
        deliver.requireView().findViewById<View>(R.id.tvApply).performClick()
        waitUntil { data(charges).isEmpty() }
        // Ids are cut at the first dot, so 1 and 1.0 both match whichever way the number is
        // written in the request.
        assertEquals(listOf("1"), server.last("POST", RecordsRoutes.DELIVER).list("ids").map { it.substringBefore(".") })
    }

    @Test
    fun handInCashAtAStationAndSeeTheRecord() {
        val activity = RecordsTesting.fromMenu(R.id.mainMenuCashChecking, CashCheckingActivity::class.java)
        val bind = activity.viewBinding!!
        waitUntil { data(bind.recyclerView).size == 3 }
        assertEquals("40.5", bind.tvOrderTotal.text)

        bind.tvDeliver.performClick()
        // Waits until the stations have been fetched, since the picker can only list what has
        // arrived.
        waitUntil { server.last("GET", RecordsRoutes.STATIONS) != null }
        bind.tvSelectStation.performClick()
        // Wheel index 1 is the second station, which the request below carries as id 2.
        activity.window.decorView.findViewById<WheelView>(R.id.options1).currentItem = 1
        activity.window.decorView.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Riverside station", bind.tvSelectStation.text)

        // 12.5 less 1.5 lost, 20 less 1 lost
        RecordsTesting.tapRow(bind.recyclerView, 0)
        RecordsTesting.tapRow(bind.recyclerView, 2)
        // 11 plus 19 gives the 30.0 shown for the two picked orders.
        assertEquals("30.0", bind.tvDeliverAmount.text)
        bind.tvDeliver.performClick()
        // After the hand-in the two sent orders leave the list, so one of the three remains.
        waitUntil { data(bind.recyclerView).size == 1 }
        val sent = server.last("POST", RecordsRoutes.TURNOVER)
        assertEquals("2", sent.str("station_id"))
        assertEquals(listOf("30010001", "30010003"), sent.list("order_no"))

        // The title bar's right button opens the cash records.
        activity.findViewById<View>(R.id.common_tv_right).performClick()
        val records = RecordsTesting.next(activity, CashRecordActivity::class.java)
        val cashPage = records.supportFragmentManager.fragments.first()
        waitUntil { data(list(cashPage)).size == 2 }
        assertEquals("32.5", cashPage.requireView().findViewById<TextView>(R.id.tvOrderTotal).text)
        // The cash records page shows its order total but hides the balance total.
        assertFalse(cashPage.requireView().findViewById<View>(R.id.tvTotalBalanceAmount).isShown)
    }
}
