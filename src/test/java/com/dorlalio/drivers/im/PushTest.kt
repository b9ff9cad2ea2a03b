package com.dorlalio.drivers.im

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.im.conversation.IMConversationListActivity
import com.dorlalio.im.helper.IMChatHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Push: the registration id is uploaded once; a received push acts by its type; tapping a push
 * opens its chat, or the login screen when logged out.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val env = IMEnv()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        JPushInterface.reset()
        IMChatHelper.getInstance().endChat()
        env.stop()
    }

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun registrationUploadsThePushIdOnce() {
        home()
        JPushInterface.deliverRegistrationId(app, "reg-1")
        env.waitFor("the push id upload") { env.server.received("POST", "/1.0/user/devices/Android/pushinfo").size == 1 }
        assertEquals("reg-1", env.server.last("POST", "/1.0/user/devices/Android/pushinfo").str("jpush_id"))

        JPushInterface.deliverRegistrationId(app, "reg-1")
        env.waitFor("the looper") { true }
        assertEquals(1, env.server.received("POST", "/1.0/user/devices/Android/pushinfo").size)
    }

    class Events {
        val orders = mutableListOf<OrderEvent>()

        @Subscribe
        fun on(event: OrderEvent) {
            orders.add(event)
        }
    }

    @Test
    fun receivedPushActsByType() {
        home()
        val events = Events()
        EventBus.getDefault().register(events)
        try {
            JPushInterface.deliverMessage(app, CustomMessage().apply { extra = """{"type":"userCancelOrder","orderno":"A1"}""" })
            env.waitFor("the order list refresh event") { events.orders.any { it.type == "notify" } }

            JPushInterface.deliverNotification(app, NotificationMessage().apply {
                notificationTitle = "Logged out"
                notificationContent = "Your account logged in on another phone"
                notificationExtras = """{"type":"loginOff"}"""
            })
            env.waitFor("the logout dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertFalse(DorlaLioUtils.isHasLogin())
            assertFalse(IMChatHelper.getInstance().isConnect)
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun tappingAChatPushOpensTheChatOrLogin() {
        val chatId = env.im.chatBetween(env.me, env.ann)
        val home = home()
        val tap = NotificationMessage().apply {
            notificationExtras = """{"type":"talkor","talkor":{"message":{"chat_id":"$chatId"}}}"""
        }
        JPushInterface.openNotification(app, tap)
        val list = env.next(home, IMConversationListActivity::class.java)
        assertEquals(chatId, list.intent.getParcelableExtra<com.dorlalio.im.bean.IMChatParams>("im_data")!!.chat_id)

        DorlaLioUtils.clearData()
        JPushInterface.openNotification(app, tap)
        val started = shadowOf(app).nextStartedActivity ?: shadowOf(home).nextStartedActivity
        assertNotNull(started)
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
    }
}
