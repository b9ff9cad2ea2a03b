/*
 * Checks how the app reacts to push events, delivered through JPushInterface's deliver and open
 * methods with the IM environment as the server. Each test builds the home screen and hands it a
 * registration id, a custom message or a notification. It then waits on the server's request log,
 * EventBus events, dialogs or started activities. tearDown resets the push interface and the mock
 * location, ends the chat, and stops the environment, so none of it reaches the next test.
 */
package com.dorlalio.drivers.im

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.view.View
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.amap.api.location.AMapLocationClient
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.module.im.helper.IMBusinessHelper
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.orders.OrdersEnv
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.im.conversation.IMConversationListActivity
import com.dorlalio.im.helper.IMChatHelper
import com.dorlalio.stub.server.Message
import com.dorlalio.stub.server.Order
import com.dorlalio.stub.server.Paths
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Push: the registration id is uploaded once; a received push acts by its type (a new order asks
 * the message counts again, a dispatched order's pick-up grabs it); a logout push ends the chat for
 * good; tapping a push opens its chat, or the login screen when logged out.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val env = IMEnv()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        JPushInterface.reset()
        AMapLocationClient.clearMockLocation()
        IMChatHelper.getInstance().endChat()
        env.stop()
    }

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun registrationUploadsThePushIdOnce() {
        home()
        JPushInterface.deliverRegistrationId(app, "reg-1")
        env.waitFor("the push id upload") { env.server.received("POST", "/1.0/user/devices/Android/pushinfo").size == 1 }
        // The id is uploaded in the jpush_id field.
        assertEquals("reg-1", env.server.last("POST", "/1.0/user/devices/Android/pushinfo").str("jpush_id"))

        JPushInterface.deliverRegistrationId(app, "reg-1")
        // An always-true wait just runs the main looper once, so any upload the repeated id posts
        // is under way before the count is checked.
        env.waitFor("the looper") { true }
        assertEquals(1, env.server.received("POST", "/1.0/user/devices/Android/pushinfo").size)
    }

    /**
     * Collects the OrderEvents posted on the default EventBus. The test registers it only for its
     * own run and unregisters it in finally, so a failed assertion does not leave it subscribed.
     */
    class Events {
        val orders = mutableListOf<OrderEvent>()

        @Subscribe
        fun on(event: OrderEvent) {
            orders.add(event)
        }
    }

    @Test
    fun receivedPushActsByType() {
        // All seeded messages are marked read, so the unread dot can only come from the message
        // added below.
        env.server.state().messages.forEach { it.read_time = 1 }
        // Mocks the device location before home starts; tearDown clears it.
        OrdersEnv.standAt(OrdersEnv.LAT, OrdersEnv.LNG)
        val home = home()
        val events = Events()
        EventBus.getDefault().register(events)
        try {
            JPushInterface.deliverMessage(app, CustomMessage().apply { extra = """{"type":"userCancelOrder","orderno":"A1"}""" })
            // A userCancelOrder push must post an OrderEvent of type notify.
            env.waitFor("the order list refresh event") { events.orders.any { it.type == "notify" } }

            // Exactly one count request must have been made before the newOrder push, so the next
            // wait can tell that the counts were asked for again.
            env.waitFor("the message counts") { env.server.received("GET", Paths.MESSAGE_COUNT).size == 1 }
            env.server.state().addMessage(env.rider.mobile, Message.ORDER, "New order", "Near you")
            JPushInterface.deliverMessage(app, CustomMessage().apply { extra = """{"type":"newOrder"}""" })
            env.waitFor("the message counts asked again and shown") {
                // The dot shows only once the new unread message has come back in the counts, so
                // both conditions are awaited together.
                env.server.received("GET", Paths.MESSAGE_COUNT).size >= 2 && home.findViewById<View>(R.id.mainBarMsgDot).isShown
            }

            // the newest waiting order, at the top of the grab list
            val order = env.server.state().orders.values.last { it.delivery_status == Order.WAITING }
            // The card is found by its store number and name, so the pick-up dialog is only
            // awaited once the order is on screen.
            env.waitFor("its card") { OrdersEnv.findText(home.window.decorView, "#${order.store_no} ${order.store_name}") != null }
            JPushInterface.deliverMessage(app, CustomMessage().apply { extra = """{"type":"paiOrder","orderno":"${order.order_no}"}""" })
            val pickUp = home.getString(R.string.title_pick_up)
            // The dialog may not exist yet, so a failing click is retried until it succeeds.
            env.waitFor("the dispatch dialog's $pickUp") { runCatching { OrdersEnv.clickInDialog(pickUp) }.isSuccess }
            // order is the server's live record, so its status changes once the grab request
            // arrives.
            env.waitFor("the grab") { order.delivery_status == Order.GRABBED }
            assertEquals(order.order_no, env.server.last("PUT", Paths.ORDER_GRAB).str("order_no"))
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun aLogoutPushAsHomeOpensLeavesTheImDisconnected() {
        // Home is only created and started here, so the push lands while it is still opening.
        val opening = Robolectric.buildActivity(MainActivity::class.java).create().start()
        JPushInterface.deliverNotification(app, NotificationMessage().apply {
            notificationTitle = "Logged out"
            notificationContent = "Your account logged in on another phone"
            notificationExtras = """{"type":"loginOff"}"""
        })
        // home asks the chat token; the push is handled before its answer
        opening.postCreate(null).resume().visible()
        env.waitFor("the logout dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The loginOff push must show a dialog and clear the login.
        assertFalse(DorlaLioUtils.isHasLogin())

        env.waitFor("the chat token asked") { env.server.received("GET", "/1.0/talkor/token").isNotEmpty() }
        // The test waits 500 ms after the token request so a late answer has time to act; it must
        // still not connect.
        val end = System.currentTimeMillis() + 500
        env.waitFor("its answer") { System.currentTimeMillis() > end }
        assertFalse(IMChatHelper.getInstance().isConnect)
        assertEquals(0, env.server.received("POST", "/im/connect").size)
        // No connect request must have been made, and no valid IM token may be kept.
        assertNull(IMBusinessHelper.getValidImToken())
    }

    @Test
    fun tappingAChatPushOpensTheChatOrLogin() {
        val chatId = env.im.chatBetween(env.me, env.ann)
        val home = home()
        val tap = NotificationMessage().apply {
            notificationExtras = """{"type":"talkor","talkor":{"message":{"chat_id":"$chatId"}}}"""
        }
        JPushInterface.openNotification(app, tap)
        // Tapping the push starts the conversation list from home, with the chat id in im_data.
        val list = env.next(home, IMConversationListActivity::class.java)
        assertEquals(chatId, list.intent.getParcelableExtra<com.dorlalio.im.bean.IMChatParams>("im_data")!!.chat_id)

        DorlaLioUtils.clearData()
        JPushInterface.openNotification(app, tap)
        // The login screen may be started from the application context or from home, so either is
        // accepted.
        val started = shadowOf(app).nextStartedActivity ?: shadowOf(home).nextStartedActivity
        assertNotNull(started)
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
    }
}
