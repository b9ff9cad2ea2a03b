/*
 * Opens the order screens directly with Robolectric intents against a fresh StandInServer from
 * OrdersEnv, with camera and storage permissions granted. orderOf() returns the server's live
 * order object, so tests edit it before a screen loads and read its status afterwards. detail()
 * opens an order by number. answerCamera() answers the camera request a screen made and waits for
 * the picture to reach the server. refusedArrival() prepares the position-check dialog that two
 * resend tests then answer in different ways.
 */
package com.dorlalio.drivers.orders

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.library.image2.album.PictureSelectorHelper
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.message.MessageItemBean
import com.dorlalio.drivers.module.filtrate.FiltrateDialogActivity
import com.dorlalio.drivers.module.message.MessageCenterActivity
import com.dorlalio.drivers.module.message.MessageListActivity
import com.dorlalio.drivers.module.order.detail.OrderDetailActivity
import com.dorlalio.drivers.module.order.history.HistoryOrderActivity
import com.dorlalio.drivers.module.order.list.OrderListFragment
import com.dorlalio.drivers.module.order.progress.OrderProgressActivity
import com.dorlalio.drivers.module.order.reporting.ReportingActivity
import com.dorlalio.drivers.bean.order.Order as AppOrder
import com.dorlalio.stub.server.Order
import com.dorlalio.stub.server.StandInServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The order screens: detail with translation and progress, taking with pick-up images or a food
 * photo, the position check and its resend (continue or photo),
 * reporting an abnormal order, history with the filter, and the message centre.
 */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = OrdersEnv.start()
        // Both permissions are granted up front so the photo paths go straight to the camera
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns the server's own object, not a copy, so field changes here alter what the server
     * serves.
     */
    private fun orderOf(store: String) = server.state().orders.values.first { it.store_name == store }

    private fun detail(orderNo: String): OrderDetailActivity {
        // The detail screen reads the order number from the "id" extra.
        val intent = Intent(app, OrderDetailActivity::class.java).putExtra("id", orderNo)
        return Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailShowsTheOrderTranslatesRemarksAndOpensProgress() {
        val order = orderOf("Pizza Corner")
        // Seeds a remark and its translation, keyed by the source text and then the locale
        // "en_us".
        order.message = mapOf("user" to "No chili")
        server.state().translations["No chili"] = mapOf("en_us" to "Without chili")
        val activity = detail(order.order_no)
        OrdersEnv.waitFor("details") { OrdersEnv.findText(activity.window.decorView, order.order_no) != null }
        assertNotNull(OrdersEnv.findText(activity.window.decorView, "Fried rice"))

        activity.get().orderDetailsInfo.findViewById<android.view.View>(R.id.tvTranslate).performClick()
        OrdersEnv.waitFor("translation") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { OrdersEnv.findText(it.window!!.decorView, "Without chili") } != null
        }

        // The toolbar's right view opens the progress screen, which receives the intent recorded
        // here.
        activity.getRightView().performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderProgressActivity::class.java.name, next.component!!.className)
        val progress = Robolectric.buildActivity(OrderProgressActivity::class.java, next).setup().get()
        // A newly seeded order has a single progress entry, the created step.
        OrdersEnv.waitFor("progress") { progress.get().progressLiseView.childCount == 1 }
        assertNotNull(OrdersEnv.findText(progress.window.decorView, progress.getString(R.string.order_progress_created)))
    }

    /** Answers the camera the screen opened with a picture; returns the url it is uploaded to. */
    private fun answerCamera(activity: Activity, name: String): String {
        // The screen must have asked for the camera with REQUEST_CAMERA, through
        // startActivityForResult.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureSelectorHelper.REQUEST_CAMERA, camera.requestCode)
        // Writes a tiny file in the cache directory. Its name is how the upload is found among the
        // server's files.
        val photo = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1)) }
        // Delivers the camera result as a file Uri, the way a camera app would answer.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // single() fails if two uploaded keys end with the same name, so each test uses a distinct
        // file name.
        OrdersEnv.waitFor("upload") { server.state().files.keys.any { it.endsWith(name) } }
        return server.url() + "/files/" + server.state().files.keys.single { it.endsWith(name) }
    }

    @Test
    fun expressIsTakenWithItsPickUpImages() {
        // Sets type 2 on the server's order before the screen loads, which makes it show the
        // pick-up image slots.
        val order = orderOf("Pizza Corner").apply { type = 2 }
        val activity = detail(order.order_no)
        OrdersEnv.waitFor("details") { OrdersEnv.findText(activity.window.decorView, order.order_no) != null }
        val images = activity.get().uploadImageView.findViewById<RecyclerView>(R.id.recyclerView)
        images.measure(0, 0)
        images.layout(0, 0, 1080, 400)
        // Tapping the first image slot opens a choices dialog. Its first entry starts the camera,
        // as answerCamera checks.
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogRecycler)
        choices.measure(0, 0)
        choices.layout(0, 0, 1080, 400)
        choices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val url = answerCamera(activity, "parcel.jpg")
        OrdersEnv.waitFor("image shown") { activity.get().uploadImageView.getImageUrls() == listOf(url) }

        OrdersEnv.clickText(activity, activity.getString(R.string.title_order_pick_ed))
        // Taking an express order asks for confirmation before anything is sent.
        assertNotNull(OrdersEnv.findText(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm that you have picked up this order?"))
        OrdersEnv.clickInDialog(app.getString(R.string.confirm))
        OrdersEnv.waitFor("taken") { order.delivery_status == Order.TAKEN }
        // The order must hold exactly the uploaded image url, under the /files/o/ path.
        assertEquals(listOf(url), order.rider_confirm_images)
        assertTrue(url, url.contains("/files/o/"))
    }

    @Test
    fun takeawayIsTakenWithAFoodPhoto() {
        val order = orderOf("Pizza Corner")
        val activity = detail(order.order_no)
        OrdersEnv.waitFor("details") { OrdersEnv.findText(activity.window.decorView, order.order_no) != null }
        OrdersEnv.clickText(activity, activity.getString(R.string.title_order_pick_ed))
        // Choosing the photo option in the take dialog starts the camera. The order is taken once
        // the photo is uploaded.
        OrdersEnv.clickInDialog(app.getString(R.string.title_upload_image))
        val url = answerCamera(activity, "food.jpg")
        OrdersEnv.waitFor("taken") { order.delivery_status == Order.TAKEN }
        assertEquals(url, order.food_photo)
    }

    /** Arrives at the store from far away: the server refuses and the screen asks photo or continue. */
    private fun refusedArrival(order: Order): OrderDetailActivity {
        val activity = detail(order.order_no)
        OrdersEnv.waitFor("details") { OrdersEnv.findText(activity.window.decorView, order.order_no) != null }
        // Stands at coordinates away from the order's store, so the server refuses the arrival.
        OrdersEnv.standAt(11.60, 104.98)
        OrdersEnv.clickText(activity, activity.getString(R.string.title_arrive_store))
        // Exactly one arrive request so far: the refused one.
        OrdersEnv.waitFor("refused") { server.received("PUT", "/1.0/rider/order/arrive").size == 1 }
        OrdersEnv.waitFor("position dialog") {
            ShadowDialog.getLatestDialog()?.let {
                OrdersEnv.findText(it.window!!.decorView, app.getString(R.string.dialog_violation_continue))
            } != null
        }
        // The refusal leaves the order at GRABBED.
        assertEquals(Order.GRABBED, order.delivery_status)
        return activity
    }

    @Test
    fun aRejectedPositionIsResentWithSure() {
        val order = orderOf("Pizza Corner")
        refusedArrival(order)
        OrdersEnv.clickInDialog(app.getString(R.string.dialog_violation_continue))
        OrdersEnv.waitFor("arrived") { order.delivery_status == Order.ARRIVED }
        // The resent arrive request carries sure = 1.
        assertEquals(1, server.last("PUT", "/1.0/rider/order/arrive").integer("sure"))
    }

    @Test
    fun aRejectedPositionIsResentWithAPhoto() {
        val order = orderOf("Pizza Corner")
        val activity = refusedArrival(order)
        OrdersEnv.clickInDialog(app.getString(R.string.title_upload_image))
        val url = answerCamera(activity, "place.jpg")
        OrdersEnv.waitFor("arrived") { order.delivery_status == Order.ARRIVED }
        // The arrival photo is saved in the order's photos under the /files/r/v/ path, and the
        // resend also carries sure = 1.
        assertEquals(listOf(url), order.photos)
        assertTrue(url, url.contains("/files/r/v/"))
        assertEquals(1, server.last("PUT", "/1.0/rider/order/arrive").integer("sure"))
    }

    @Test
    fun reportingAnAbnormalOrder() {
        val order = orderOf("Sushi Bar")
        // A Gson round trip turns the server order into the app's Order by matching field names.
        // Fields present in only one of the two classes are dropped.
        val parcel = Gson().fromJson(Gson().toJson(order), AppOrder::class.java)
        val intent = Intent(app, ReportingActivity::class.java).putExtra("data", parcel)
        val activity = Robolectric.buildActivity(ReportingActivity::class.java, intent).setup().get()
        OrdersEnv.waitFor("reasons") { activity.get().reportingTypeView.reasonAdapter.data.isNotEmpty() }
        val reasons = activity.get().reportingTypeView.reasonAdapter
        // The item count must equal the number of server reasons, so the adapter adds no loading
        // row.
        assertEquals("one row a reason, no loading row", server.state().reasons.size, reasons.itemCount)
        val reason = reasons.data[0]
        // Calls the item listener directly instead of laying out and tapping a row.
        activity.get().reportingTypeView.reasonAdapter.getOnItemClickListener()!!
            .onItemClick(activity.get().reportingTypeView.reasonAdapter, activity.window.decorView, 0)
        activity.get().reportingReason.editView.setText("The customer does not answer")
        activity.get().tvSubmit.performClick()
        // A successful report sets unnormal_status to 1 on the server's order.
        OrdersEnv.waitFor("reported") { order.unnormal_status == 1 }
        val sent = server.last("POST", "/1.0/rider/order/report")
        assertEquals(reason.id, sent.integer("reason_id"))
        assertEquals("The customer does not answer", sent.str("content"))
        OrdersEnv.waitFor("closed") { activity.isFinishing }
    }

    @Test
    fun historyListsAndFilters() {
        val controller = Robolectric.buildActivity(HistoryOrderActivity::class.java).setup()
        val activity = controller.get()
        // The history screen's completed list is the OrderListFragment of type 5. The lookup
        // returns null until that fragment exists.
        val completed = { activity.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().firstOrNull { it.getType() == 5 } }
        OrdersEnv.waitFor("completed") { completed()?.listAdapter?.data?.map { it.store_name } == listOf("Burger Town") }

        activity.getRightView().performClick()
        val filter = shadowOf(activity).nextStartedActivityForResult
        // The filter screen is requested for a result; here its intent is only resolved, not
        // started.
        assertEquals(FiltrateDialogActivity::class.java.name, app.packageManager.resolveActivity(filter.intent, 0)!!.activityInfo.name)
        // today..today as picked on the wheels: the whole day is asked for
        val dialog = Robolectric.buildActivity(FiltrateDialogActivity::class.java, filter.intent).setup().get()
        // Each date field opens a wheel, and submitting it without scrolling keeps the date
        // already selected.
        for (field in listOf(R.id.tvBeginDate, R.id.tvEndDate)) {
            dialog.findViewById<android.view.View>(field).performClick()
            dialog.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        }
        dialog.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // Passes the filter screen's own result code and data back to history, as the system
        // would.
        shadowOf(activity).receiveResult(filter.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        OrdersEnv.waitFor("by date") { server.last("GET", "/1.0/rider/orders/history").number("date_start") != null }
        val sent = server.last("GET", "/1.0/rider/orders/history")
        // The end date's local midnight plus 86399 s is 23:59:59 that same day, so the request
        // spans the whole day.
        val midnight = java.time.LocalDate.parse(dialog.get().tvEndDate.text).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()
        assertEquals(listOf(midnight, midnight + 86399), listOf(sent.number("date_start")!!.toLong(), sent.number("date_end")!!.toLong()))
        OrdersEnv.waitFor("today's") { completed()!!.listAdapter.data.map { it.store_name } == listOf("Burger Town") }
        // A result that carries only a search term sends it as order_no and matches no order.
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK,
            Intent().putExtra(FiltrateDialogActivity.EXTRA_SEARCH, "nothing-like-this"))
        OrdersEnv.waitFor("filtered") { completed()!!.listAdapter.data.isEmpty() }
        assertEquals("nothing-like-this", server.last("GET", "/1.0/rider/orders/history").str("order_no"))
        // status2, when sent, must be 1.
        assertEquals(1, server.last("GET", "/1.0/rider/orders/history").integer("status2") ?: 1)
    }

    @Test
    fun messageCentreCountsReadsAllAndOpensACategory() {
        val activity = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val adapter = { activity.get().messageCenterRv.adapter as com.dorlalio.drivers.module.message.adapter.MessageCenterAdapter }
        // Waits until the adapter has two takeaway-type rows.
        OrdersEnv.waitFor("categories") { adapter().data.count { it.type == MessageItemBean.WHAT_MESSAGE_TAKEAWAY } == 2 }
        assertNotNull(OrdersEnv.findText(activity.window.decorView, app.getString(R.string.message_type_system)))
        assertNotNull(OrdersEnv.findText(activity.window.decorView, "Messages"))

        // The right navigation button asks for confirmation before marking all messages as read.
        activity.findViewById<android.view.View>(R.id.commonNavigationRight).performClick()
        OrdersEnv.clickInDialog(app.getString(R.string.confirm))
        // Every server message must get a read_time above zero.
        OrdersEnv.waitFor("all read") { server.state().messages.all { it.read_time > 0 } }

        val rv = activity.get().messageCenterRv
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 2000)
        // Finds the row whose count bean has type 1, the row that opens the system messages list.
        val system = adapter().data.indexOfFirst { (it.obj as? com.dorlalio.drivers.bean.message.MessageCountBean)?.type == 1 }
        rv.findViewHolderForAdapterPosition(system)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MessageListActivity::class.java.name, next.component!!.className)
        val list = Robolectric.buildActivity(MessageListActivity::class.java, next).setup().get()
        OrdersEnv.waitFor("messages") { OrdersEnv.findText(list.window.decorView, "Welcome") != null }
    }
}
