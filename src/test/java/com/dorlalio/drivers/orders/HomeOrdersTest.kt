/*
 * Drives the home screen under Robolectric against a StandInServer that OrdersEnv.start() launches
 * before each test and tearDown stops. Tests build MainActivity through home(), which keeps the
 * controller so tearDown can take the activity down. tab() switches the view pager and waits for
 * the matching list fragment to resume, and row() and click() reach a rendered order row and tap
 * one of its buttons. Assertions read both the screens and the server's recorded requests and live
 * state, so most checks poll with OrdersEnv.waitFor rather than idling the looper once.
 */
package com.dorlalio.drivers.orders

import android.content.Intent
import android.net.Uri
import android.view.View
import android.os.Looper
import android.os.Parcel
import com.dorlalio.drivers.module.attendance.AttendanceActivity
import com.dorlalio.drivers.module.balance.BalanceChargeActivity
import com.dorlalio.drivers.module.cash.CashCheckingActivity
import com.dorlalio.drivers.module.information.activity.InformationManagerActivity
import com.dorlalio.drivers.module.main.about.AboutUsActivity
import com.dorlalio.drivers.module.message.MessageCenterActivity
import com.dorlalio.drivers.module.salary.SalaryActivity
import com.dorlalio.drivers.module.settings.activity.SettingsActivity
import com.dorlalio.drivers.module.statistics.activity.StatisticsActivity
import com.dorlalio.drivers.module.team.TeamActivity
import com.dorlalio.drivers.module.route.RoutePlanActivity
import com.dorlalio.drivers.module.route.RoutePlanNewActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.widget.map.CustomMapView
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.dorlalio.drivers.module.violation.record.ViolationRecordActivity
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.module.order.detail.OrderDetailActivity
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.stub.server.Order
import com.dorlalio.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/**
 * The home screen: the rider and the work status, the four order tabs from the server, the drawer
 * menu, an order moved through grab → arrive → take → deliver with the tabs' buttons, and the route
 * plans of an order and of all orders on the Gaode map that home's map configure picks.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOrdersTest {
    /**
     * Created fresh for each test. Tests change its rider and orders directly, before or while
     * screens load, so no state carries from one test to the next.
     */
    private lateinit var server: StandInServer
    /**
     * Set only when a test calls home(). Tests that never open home leave it unset, which is why
     * tearDown guards with isInitialized.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = OrdersEnv.start()
    }

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy while the server is still running, so
        // requests made on the way down still reach it. This is skipped when home() was never
        // called.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
    }

    private fun home(): MainActivity {
        // setup() runs create, start, resume and visible, so the screen has already sent its first
        // requests when this returns.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    private fun tab(activity: MainActivity, position: Int): OrderListFragment {
        // Pager positions start at 0 but getType() starts at 1: position 0 is type 1 and position
        // 3 is type 4. Passing false switches without a scroll animation.
        activity.get().mainVpContent.setCurrentItem(position, false)
        // The pager can keep several fragments alive at once. Waiting for isResumed on the chosen
        // type makes sure the shown tab has started loading, not just been created.
        OrdersEnv.waitFor("tab $position") {
            activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
                .any { it.getType() == position + 1 && it.isResumed }
        }
        // first() would throw if no fragment of that type existed, but the wait above has already
        // proven one does.
        return activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .first { it.getType() == position + 1 }
    }

    /**
     * Maps rows to store names in adapter order, so list equality in the tests also checks the
     * order the rows are shown in.
     */
    private fun stores(fragment: OrderListFragment) = fragment.listAdapter.data.map { it.store_name }

    /** The order's row in the shown list. */
    private fun row(fragment: OrderListFragment, store: String): View {
        // Robolectric does not lay views out by itself. Measuring 1080 wide and at most 4000 high,
        // then laying out, makes the RecyclerView bind its rows so a view holder can be found.
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.orderListRecyclerView)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, 4000)
        // indexOfFirst gives -1 for a missing store, and then the !! on the next line fails.
        val index = fragment.listAdapter.data.indexOfFirst { it.store_name == store }
        return recycler.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** An order button; the buttons drop taps within 500 ms of the previous one. */
    private fun click(row: View, text: Int) {
        // Sleeping 600 ms clears the 500 ms tap guard with 100 ms to spare, so back-to-back clicks
        // in one test are not dropped. The label is first searched in upper case, because a button
        // may show its text in capitals, then as written in the resources.
        Thread.sleep(600)
        (OrdersEnv.findText(row, app.getString(text).uppercase()) ?: OrdersEnv.findText(row, app.getString(text))
        ?: throw AssertionError("no button ${app.getString(text)}")).performClick()
    }

    @Test
    fun homeShowsRiderStatusAndTheFourTabs() {
        val activity = home()
        // The nickname comes from the rider request that home sends on start.
        OrdersEnv.waitFor("rider") { activity.get().toolbarView.bind.tvNickName.text.toString() == "Dara" }
        // The rider's status comes with its own request, after the user's.
        OrdersEnv.waitFor("status") { activity.get().toolbarView.bind.tvStatus.text.toString() == app.getString(R.string.online) }
        // Home shows four tabs whatever orders the server holds.
        assertEquals(4, activity.get().mainTabsLayout.tabCount)

        // Each expected list is the seeded server data: three orders to grab, then one order in
        // each of the other three tabs.
        val grab = tab(activity, 0)
        OrdersEnv.waitFor("grab list") { grab.listAdapter.data.size == 3 }
        assertEquals(listOf("Cafe Riverside", "Noodle House", "Khmer Kitchen"), stores(grab))
        val waitDelivery = tab(activity, 1)
        OrdersEnv.waitFor("wait delivery") { stores(waitDelivery) == listOf("Pizza Corner") }
        val waitComplete = tab(activity, 2)
        OrdersEnv.waitFor("wait complete") { stores(waitComplete) == listOf("Sushi Bar") }
        val delivered = tab(activity, 3)
        OrdersEnv.waitFor("delivered") { stores(delivered) == listOf("Burger Town") }

        // The work status picker: going offline is kept by the server and shown.
        activity.get().toolbarView.bind.statusLayout.performClick()
        // The status picker and its confirm button are looked up through the window's decor view,
        // not through the toolbar that opened them.
        val decor = activity.window.decorView
        decor.findViewById<View>(R.id.offlineLayout).performClick()
        decor.findViewById<View>(R.id.commonConfirmConfirm).performClick()
        // Choosing offline and confirming stores status 3 on the server's rider, and the toolbar
        // then shows the offline label.
        OrdersEnv.waitFor("status kept") { OrdersEnv.rider(server).status == 3 }
        OrdersEnv.waitFor("status shown") {
            activity.get().toolbarView.bind.tvStatus.text.toString() == app.getString(R.string.offline)
        }
    }

    @Test
    fun confirmingTheBusyPickerKeepsTheRidersBusyReason() {
        // Seeds the rider as busy with type "2" before home loads. Confirming the picker without
        // choosing anything must then send that same reason back.
        OrdersEnv.rider(server).apply { status = 2; busy_type = "2"; busy_desc = app.getString(R.string.traffic_accident) }
        val activity = home()
        OrdersEnv.waitFor("busy shown") { activity.get().toolbarView.bind.tvStatus.text.toString().contains(app.getString(R.string.traffic_accident)) }
        activity.get().toolbarView.bind.statusLayout.performClick()
        activity.window.decorView.findViewById<View>(R.id.commonConfirmConfirm).performClick()
        // Waits for any PUT to the rider endpoint. The most recent body must carry busy_type "2",
        // and the server's rider must still hold it.
        OrdersEnv.waitFor("status sent") { server.received("PUT", "/1.0/rider/rider").isNotEmpty() }
        assertEquals("2", server.last("PUT", "/1.0/rider/rider").str("busy_type"))
        assertEquals("2", OrdersEnv.rider(server).busy_type)
    }

    @Test
    fun grabArriveTakeAndDeliverMoveTheOrderOn() {
        val activity = home()
        val grab = tab(activity, 0)
        OrdersEnv.waitFor("grab list") { grab.listAdapter.data.size == 3 }
        // The order number is read once here, so every later check follows the same order in
        // server.state() as it moves from tab to tab.
        val orderNo = grab.listAdapter.data.first { it.store_name == "Khmer Kitchen" }.order_no!!

        // Grabbing records the rider's mobile on the server's order and removes the row from the
        // grab list.
        click(row(grab, "Khmer Kitchen"), R.string.title_pick_up)
        OrdersEnv.waitFor("grabbed") { server.state().order(orderNo).delivery_status == Order.GRABBED }
        OrdersEnv.waitFor("left the grab tab") { "Khmer Kitchen" !in stores(grab) }
        assertEquals(server.state().order(orderNo).riderMobile, OrdersEnv.rider(server).mobile)

        val waitDelivery = tab(activity, 1)
        OrdersEnv.waitFor("under wait delivery") { "Khmer Kitchen" in stores(waitDelivery) }
        click(row(waitDelivery, "Khmer Kitchen"), R.string.title_arrive_store)
        OrdersEnv.waitFor("arrived") { server.state().order(orderNo).delivery_status == Order.ARRIVED }
        // The arrive request names the order by its order_no.
        assertEquals(orderNo, server.last("PUT", "/1.0/rider/order/arrive").str("order_no"))

        // Take: the take dialog, then continue without a food photo.
        OrdersEnv.waitFor("arrived shown") {
            // This waits on the list's own copy of the order, not the server's, so the row clicked
            // next is bound with the ARRIVED status.
            waitDelivery.listAdapter.data.firstOrNull { it.order_no == orderNo }?.delivery_status == Order.ARRIVED
        }
        click(row(waitDelivery, "Khmer Kitchen"), R.string.title_order_pick_ed)
        // dialog_violation_continue is the choice in the take dialog that goes on without a food
        // photo.
        OrdersEnv.clickInDialog(app.getString(R.string.dialog_violation_continue))
        OrdersEnv.waitFor("taken") { server.state().order(orderNo).delivery_status == Order.TAKEN }

        val waitComplete = tab(activity, 2)
        OrdersEnv.waitFor("under wait complete") { "Khmer Kitchen" in stores(waitComplete) }
        // Delivering is accepted at the customer's door.
        val door = server.state().order(orderNo).user_address
        // Moves the mocked location fix onto the order's delivery coordinates before the deliver
        // tap.
        OrdersEnv.standAt(door.lat, door.lng)
        // One first report beside the deliver button, which asks about delivery
        val reports = ArrayList<View>().also { row(waitComplete, "Khmer Kitchen").findViewsWithText(it, "Report abnormal", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, reports.size)
        click(row(waitComplete, "Khmer Kitchen"), R.string.order_status_service)
        // The deliver tap only opens a confirmation dialog. The server does not change until that
        // dialog's confirm button is pressed.
        assertNotNull(OrdersEnv.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Confirm that this order has been delivered?"))
        OrdersEnv.clickInDialog(app.getString(R.string.confirm))
        // Completion sets two separate fields: delivery_status becomes DONE and status becomes
        // DELIVERED, so both are checked.
        OrdersEnv.waitFor("delivered") { server.state().order(orderNo).delivery_status == Order.DONE }
        assertEquals(Order.DELIVERED, server.state().order(orderNo).status)
        val delivered = tab(activity, 3)
        OrdersEnv.waitFor("under delivered") { "Khmer Kitchen" in stores(delivered) }
    }

    @Test
    fun routePlansOfAnOrderAndOfAllOrdersOnTheFetchedGaodeMap() {
        // Grants both location permissions before home starts, so the route screens can read the
        // mocked fix.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = home()
        // Route screens are opened only after hasGdMap() is true, so they show the SDK MapView
        // that aMap() casts to.
        OrdersEnv.waitFor("the map configure") { DorlaLioUtils.hasGdMap() }
        val order = server.state().orders.values.first { it.store_name == "Pizza Corner" }
        val waitDelivery = tab(activity, 1)
        OrdersEnv.waitFor("wait delivery") { stores(waitDelivery) == listOf("Pizza Corner") }
        row(waitDelivery, "Pizza Corner").findViewById<View>(R.id.orderItemLookWay).performClick()
        // Robolectric records started activities instead of launching them. The recorded intent is
        // replayed into a new controller, so the screen gets exactly the extras home sent.
        val one = Robolectric.buildActivity(RoutePlanActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val map = aMap(one.get().mapView)
        // The single route runs through three points: rider, store and customer.
        OrdersEnv.waitFor("route drawn") { map.polylines.size == 1 }
        // rider, store and customer, plus the own-location icon
        assertEquals(4, map.markers.size)
        val line = map.polylines[0].points
        // Only latitudes are compared, in path order: the rider's fix OrdersEnv.LAT, then the
        // store, then the customer.
        assertEquals(listOf(OrdersEnv.LAT, order.product_address.lat, order.user_address.lat), line.map { it.latitude })

        one.get().mapBottomView.bind.tvViewOrder.performClick()
        // The view-order link sends the order number under the "id" extra, the same extra that
        // detail() in OrderScreensTest supplies.
        assertEquals(order.order_no, shadowOf(one).nextStartedActivity.getStringExtra("id"))

        activity.get().mainBottomView.bind.routeLayout.performClick()
        val all = Robolectric.buildActivity(RoutePlanNewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val allMap = aMap(all.get().mapView)
        // Two polylines, one for each order in progress: the one still in the second tab and the
        // one in the third.
        OrdersEnv.waitFor("all routes") { allMap.polylines.size == 2 }
        // One order is still to take and one is to send, matching the single order in each of
        // those two tabs.
        assertEquals("1", all.get().tvTake.text.toString())
        assertEquals("1", all.get().tvSend.text.toString())
        // The panel's rows go with the order: a taken order has no pick-up row; no abnormal count without one.
        val panel = all.get().mapBottomView
        // isShown is true only if the view and all its parents are visible.
        assertFalse(panel.bind.tvAbnormalOrder.isShown)
        // Each pass checks the panel for the current order, then taps ivSwitch to move to the
        // other order, so both orders are checked.
        repeat(2) {
            // tvNo1 must be shown exactly when the current order's delivery_status is below 16.
            assertEquals(panel.order!!.delivery_status < 16, panel.bind.tvNo1.isShown)
            assertTrue(panel.bind.tvNo2.isShown)
            panel.bind.ivSwitch.performClick()
        }
    }

    @Test
    fun navigatingBeforeTheFirstFixGoesToTheOrdersCustomer() {
        val activity = home()
        val order = server.state().orders.values.first { it.store_name == "Pizza Corner" }
        val waitDelivery = tab(activity, 1)
        OrdersEnv.waitFor("wait delivery") { stores(waitDelivery) == listOf("Pizza Corner") }
        // Clearing the mock leaves the client without a fix before the route plan opens.
        AMapLocationClient.clearMockLocation()
        row(waitDelivery, "Pizza Corner").findViewById<View>(R.id.orderItemLookWay).performClick()
        // The order reaches the route plan through a parcel, as the system hands it on, with its etalk.
        val parcel = Parcel.obtain().apply { shadowOf(activity).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val handed = Intent.CREATOR.createFromParcel(parcel)
        // The haveETalk flag must survive the parcel round trip.
        assertTrue(handed.getParcelableExtra<com.dorlalio.drivers.bean.order.Order>("data")!!.haveETalk())
        val plan = Robolectric.buildActivity(RoutePlanActivity::class.java, handed).setup().get()
        plan.get().ivNav.performClick()
        // Nothing lays out the choices dialog, so its list is measured and laid out by hand before
        // tapping the first entry.
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogRecycler)
        choices.measure(0, 0)
        choices.layout(0, 0, 1080, 400)
        choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The started intent is a chooser, so the navigation intent and its geo URI sit inside
        // EXTRA_INTENT.
        val geo = shadowOf(plan).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString()
        // With no fix, the destination is the customer's coordinates. Passing geo as the assertion
        // message shows the actual URI if the check fails.
        assertTrue(geo, geo.startsWith("geo:${order.user_address.lat},${order.user_address.lng}?"))
        // Puts the mocked fix back at the default coordinates.
        OrdersEnv.standAt(OrdersEnv.LAT, OrdersEnv.LNG)
    }

    /**
     * CustomMapView holds the SDK MapView as its first child. The cast fails if the screen chose a
     * different map.
     */
    private fun aMap(view: CustomMapView): AMap = (view.getChildAt(0) as MapView).map

    @Test
    fun theDrawerMenuOpensEachScreenItNames() {
        val activity = home()
        val menu = activity.get().mainMenuView
        // mapOf keeps insertion order, so entries.values below lines up with the order of the
        // clicks.
        val entries = mapOf(
            R.id.headerLayout to InformationManagerActivity::class.java,
            R.id.tvOrderStatistics to StatisticsActivity::class.java,
            R.id.tvRiderAssessment to AttendanceActivity::class.java,
            R.id.mainMenuBalanceCharge to BalanceChargeActivity::class.java,
            R.id.mainMenuCashChecking to CashCheckingActivity::class.java,
            R.id.mainMenuMessage to MessageCenterActivity::class.java,
            R.id.mainMenuViolation to ViolationRecordActivity::class.java,
            R.id.mainMenuPayslip to SalaryActivity::class.java,
            R.id.mainMenuTeam to TeamActivity::class.java,
            R.id.mainMenuSettings to SettingsActivity::class.java,
            R.id.mainMenuAbout to AboutUsActivity::class.java,
        )
        val started = entries.keys.map { id ->
            menu.findViewById<View>(id).performClick()
            // Idling the main looper runs any work the click posted, so the started intent has
            // been recorded.
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            // A non-null resolution means the manifest declares the target activity.
            assertNotNull(app.packageManager.resolveActivity(next, 0))
            next.component!!.className
        }
        // Compares class names in order, so a menu entry that opens another entry's screen fails
        // too.
        assertEquals(entries.values.map { it.name }, started)
    }

    @Test
    fun appLinksOpenTheOrderListAndAnOrder() {
        val orderNo = server.state().orders.values.first { it.store_name == "Pizza Corner" }.order_no
        val list = Intent(Intent.ACTION_VIEW, Uri.parse("egetsrider://redirect/orderlist"))
        // Only the manifest intent filters are resolved here; no activity is started for the list
        // link.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(list, 0)!!.activityInfo.name)
        val detail = Intent(Intent.ACTION_VIEW, Uri.parse("egetsrider://redirect/orderdetail?orderno=$orderNo"))
        assertEquals(OrderDetailActivity::class.java.name, app.packageManager.resolveActivity(detail, 0)!!.activityInfo.name)

        // Starting the detail screen with the link intent checks that it reads the order number
        // from the orderno query parameter.
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, detail).setup().get()
        OrdersEnv.waitFor("order shown") {
            OrdersEnv.findText(activity.window.decorView, orderNo) != null
        }
        // The screen must have fetched this order from the server, not just shown the number from
        // the link.
        assertNotNull(server.last("GET", "/1.0/order/order/$orderNo"))
        assertTrue(activity.orderNo == orderNo)
    }
}
