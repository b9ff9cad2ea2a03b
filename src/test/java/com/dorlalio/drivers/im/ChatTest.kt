/*
 * Runs the chat features end to end against the IM environment, which serves both the app's API
 * and the IM channel and records each request. Each test seeds chats and messages on the IM
 * server, builds the home screen, and usually waits until the IM helper reports a connection. It
 * then follows screens with env.next, which waits for the intent the previous screen started and
 * builds that screen. Assertions read both the UI (RecyclerView rows and counts, toolbar titles,
 * toasts, notifications) and the server's records (messages, chats, request counts). tearDown ends
 * the chat before stopping the environment, so no connection or chat screen carries into the next
 * test.
 */
package com.dorlalio.drivers.im

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.app.NotificationManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.drivers.bean.order.Order
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.im.activity.IMSelectOrderActivity
import com.dorlalio.drivers.module.location.SelectLocationActivity
import com.dorlalio.drivers.module.location.navigation.NavigationLocationActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.module.order.helper.OrderHelper
import com.dorlalio.drivers.utils.DorlaLioAppLinkUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.im.bean.IMChatParams
import com.dorlalio.im.chat.IMChatActivity
import com.dorlalio.im.chat.R
import com.dorlalio.im.conversation.IMConversationListActivity
import com.dorlalio.im.db.IMDatabaseHelper
import com.dorlalio.im.helper.IMChatHelper
import com.dorlalio.im.user.IMUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Chat: the home screen connects the IM (again on return after a break), its bottom bar opens the conversation list with the
 * server's chats and unread counts; a chat link opens the chat with its history, where the rider
 * sends text, an album picture (a tap previews it, or says no app can), a picked location (a tap opens navigation there) and a picked order, and sees (and keeps) what the customer sends; an order's contact and customer service
 * open their chats; a message while away is notified and its notification opens the chat; logging
 * out ends the IM, and the next rider to log in chats as themselves.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own seeded server and a
     * fresh login.
     */
    private val env = IMEnv()

    @After
    fun tearDown() {
        // The chat is ended while the server is still up. Stopping the environment afterwards
        // destroys the screens env.next built and clears the server property.
        IMChatHelper.getInstance().endChat()
        env.stop()
    }

    private fun home(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // setup() returns before the IM has connected, because connecting goes over the network on
        // other threads. Later steps rely on isConnect already being true.
        env.waitFor("the IM to connect") { IMChatHelper.getInstance().isConnect }
        return home
    }

    /**
     * Keeps only the laid-out children that hold a conversation name view, so other item types are
     * not counted as conversations.
     */
    private fun rows(list: RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.imConversationName) != null }

    /**
     * Throws on a missing view, so the test fails at the lookup rather than later.
     */
    private fun TextView?.str() = this!!.text.toString()

    @Test
    fun returningHomeReconnectsABrokenImAndAsksTheTokenOnce() {
        // The controller is kept instead of the activity, so the test can later drive home through
        // stop and restart.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        env.waitFor("the IM to connect") { IMChatHelper.getInstance().isConnect }

        // Dropping the rider's session on the server side must make the helper notice and report
        // isConnect as false.
        env.im.dropSession(env.me)
        env.waitFor("the IM to break") { !IMChatHelper.getInstance().isConnect }
        // Coming back to home through restart, start and resume must trigger a reconnect.
        home.pause().stop().restart().start().resume()
        env.waitFor("the IM to reconnect") { IMChatHelper.getInstance().isConnect }

        // There must be two connects (the first and the reconnect) but only one token request, so
        // the first token is reused.
        assertEquals(2, env.server.received("POST", "/im/connect").size)
        assertEquals(1, env.server.received("GET", "/1.0/talkor/token").size)
    }

    @Test
    fun bottomBarOpensConversationListWithUnreadCounts() {
        // The customer's chat gets two unread messages and the store's chat gets one, so the list
        // must show counts 2 and 1.
        val chat = env.im.chatBetween(env.me, env.ann)
        env.im.send(env.ann, chat, "Where are you?")
        env.im.send(env.ann, chat, "Hello?")
        env.im.send(env.shop, env.im.chatBetween(env.me, env.shop), "Order ready")

        val home = home()
        // The count is taken after home has connected, so the later check covers only what opening
        // the list asks for.
        val tokens = env.server.received("GET", "/1.0/talkor/token").size
        home.findViewById<View>(com.dorlalio.drivers.R.id.messageLayout)!!.performClick()
        val list = env.next(home, IMConversationListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.imChatConversationRvContent)!!
        // Rows appear only after the list has loaded from the server, so the test waits for both
        // before reading them.
        env.waitFor("two conversations") { rows(rv).size == 2 }

        val shown = rows(rv).map {
            it.findViewById<TextView>(R.id.imConversationName).str() to it.findViewById<TextView>(R.id.imConversationUnread)
        }
        // The expected order puts the store, whose message was sent last, above the customer.
        assertEquals(listOf("Noodle shop", "Ann"), shown.map { it.first })
        assertEquals(listOf("1", "2"), shown.map { it.second.str() })
        // the token was cached: opening the list did not ask for another
        assertEquals(tokens, env.server.received("GET", "/1.0/talkor/token").size)
    }

    @Test
    fun chatLinkShowsHistorySendsTextAndKeepsReceivedMessages() {
        val chatId = env.im.chatBetween(env.me, env.ann)
        env.im.send(env.ann, chatId, "Where are you?")
        val home = home()

        // The link first opens the conversation list, which in turn opens the chat, hence the two
        // env.next calls.
        DorlaLioAppLinkUtils.openActivityByUri(home, Uri.parse("egetsdriverapp://redirect/imchat?chatid=$chatId"))
        val list = env.next(home, IMConversationListActivity::class.java)
        val chat = env.next(list, IMChatActivity::class.java)
        val messages = chat.findViewById<RecyclerView>(R.id.imChatRvContent)!!
        // One item is expected: the seeded message, loaded as history.
        env.waitFor("the history") { messages.adapter!!.itemCount == 1 }
        // Opening the chat must mark its messages read on the server for the rider.
        assertEquals(0, env.im.unread(env.me, chatId))

        chat.findViewById<EditText>(R.id.imChatInput)!!.setText("On my way")
        chat.findViewById<View>(R.id.imChatSend)!!.performClick()
        // Two items are expected: the history message plus the text just sent.
        env.waitFor("the message sent") { messages.adapter!!.itemCount == 2 }
        assertEquals("On my way", env.im.messages(chatId).last()["content"])
        // The sender must be the rider's IM id, not the customer's.
        assertEquals(env.me, env.im.messages(chatId).last()["from_id"])

        env.im.send(env.ann, chatId, "Thanks, see you")
        // A message the customer sends while the chat is open comes in over the IM channel and is
        // added as the third item.
        env.waitFor("the customer's answer") { messages.adapter!!.itemCount == 3 }
        // The local records for this user and chat must hold only the two messages exchanged while
        // the chat was open. The history message is not in the expected list.
        val saved = IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
            .queryChatConversationRecordList(IMUserManager.getInstance().userId, chatId)
        assertEquals(listOf("On my way", "Thanks, see you"), saved.map { it.content })
    }

    @Test
    fun chatSendsAPickedLocationAndAPickedOrder() {
        val chatId = env.im.chatBetween(env.me, env.ann)
        env.im.send(env.ann, chatId, "Where are you?")
        val home = home()
        DorlaLioAppLinkUtils.openActivityByUri(home, Uri.parse("egetsdriverapp://redirect/imchat?chatid=$chatId"))
        val chat = env.next(env.next(home, IMConversationListActivity::class.java), IMChatActivity::class.java)
        env.waitFor("the history") { chat.findViewById<RecyclerView>(R.id.imChatRvContent)!!.adapter!!.itemCount == 1 }

        chat.findViewById<View>(R.id.imChatLocation)!!.performClick()
        // The location picker is started for a result, and the test expects request code 276. It
        // answers with the latitude, longitude and address as a list of strings, in that order.
        val pickLocation = shadowOf(chat).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, pickLocation.intent.component!!.className)
        assertEquals(276, pickLocation.requestCode)
        shadowOf(chat).receiveResult(pickLocation.intent, Activity.RESULT_OK,
            Intent().putExtra("data", arrayListOf("11.5564", "104.9282", "Street 51")))
        env.waitFor("the location sent") { env.im.messages(chatId).size == 2 }
        // A location message is expected to have content type 5, with the address inside its
        // content.
        assertEquals(5, env.im.messages(chatId).last()["content_type"])
        assertTrue((env.im.messages(chatId).last()["content"] as String).contains("Street 51"))
        // Tapping the sent location opens navigation at its place.
        val rv = chat.findViewById<RecyclerView>(R.id.imChatRvContent)!!
        env.waitFor("the location shown") { rv.adapter!!.itemCount == 2 }
        // The list is measured and laid out so the view holder at position 1, the sent location,
        // exists to be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val navigation = shadowOf(chat).nextStartedActivity
        assertEquals(NavigationLocationActivity::class.java.name, navigation.component!!.className)
        // The latitude sent earlier must reach navigation as the lat extra, to within 1e-6.
        assertEquals(11.5564, navigation.getDoubleExtra("lat", 0.0), 1e-6)

        chat.findViewById<View>(R.id.imChatOrder)!!.performClick()
        val pickOrder = shadowOf(chat).nextStartedActivityForResult
        assertEquals(IMSelectOrderActivity::class.java.name, pickOrder.intent.component!!.className)
        // The order picker is given the other member's uuid in the im_params bundle; for the
        // seeded customer that is u-ann.
        assertEquals("u-ann", pickOrder.intent.getBundleExtra("im_params")!!.getString("talkor_uuids"))
        shadowOf(chat).receiveResult(pickOrder.intent, Activity.RESULT_OK,
            Intent().putExtra("im_order_no", "A1001").putExtra("im_order_type", "TAKEAWAY"))
        env.waitFor("the order sent") { env.im.messages(chatId).size == 3 }
        // An order message is expected to have content type 6, with the picked order number inside
        // its content.
        assertEquals(6, env.im.messages(chatId).last()["content_type"])
        assertTrue((env.im.messages(chatId).last()["content"] as String).contains("A1001"))
    }

    @Test
    fun chatSendsAnImageFromTheAlbum() {
        val chatId = env.im.chatBetween(env.me, env.ann)
        env.im.send(env.ann, chatId, "Where are you?")
        val home = home()
        DorlaLioAppLinkUtils.openActivityByUri(home, Uri.parse("egetsdriverapp://redirect/imchat?chatid=$chatId"))
        val chat = env.next(env.next(home, IMConversationListActivity::class.java), IMChatActivity::class.java)
        val messages = chat.findViewById<RecyclerView>(R.id.imChatRvContent)!!
        env.waitFor("the history") { messages.adapter!!.itemCount == 1 }

        chat.findViewById<View>(R.id.imChatAlbum)!!.performClick()
        val album = shadowOf(chat).nextStartedActivityForResult
        // Album picking uses ACTION_GET_CONTENT, and the result fed back is a file URI in the
        // chat's cache directory.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        val photo = java.io.File(chat.cacheDir, "door.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        env.waitFor("the image sent and shown") { messages.adapter!!.itemCount == 2 }
        val sent = env.im.messages(chatId).last()
        assertEquals(2, sent["content_type"])
        // The message content is the key of the uploaded file on the IM server, and that file
        // keeps the picked file's name.
        assertEquals("door.jpg", env.im.files[sent["content"]])
        // Tapping it previews it; with no app on the phone to view it, the rider is told so and the app goes on.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With checkActivities(true), starting an intent that no activity resolves throws, as on a
        // phone with no viewer. The app must catch this and show a toast instead. The flag is
        // reset right after the click so later steps are not affected.
        shadowOf(app).checkActivities(true)
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        messages.layout(0, 0, 1080, 1920)
        messages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(app).checkActivities(false)
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun orderContactAndCustomerServiceOpenTheirChats() {
        // This is the seeded order assigned to this rider, matched by mobile number.
        val order = env.server.state().orders.values.first { it.riderMobile == env.rider.mobile }
        val home = home()

        // Only the order number is filled in, so the app must fetch the contact's chat from the
        // server by that number, which the next checks confirm.
        OrderHelper.contractUser(home, Order().apply { order_no = order.order_no })
        val chat = env.next(home, IMChatActivity::class.java)
        env.waitFor("the chat with the customer") { chat.findViewById<TextView>(R.id.imToolbarTitle).str() == order.user_nickname }
        assertNotNull(env.server.last("GET", "/1.0/order/order/${order.order_no}/talkor"))
        // The chat must have exactly the rider and the customer as members, the customer's IM id
        // being client_ followed by the user uuid.
        assertTrue(env.im.chats.values.any { it.members == setOf(env.me, "client_${order.user_uuid}") })

        BusinessHelper.contactService(home)
        val service = env.next(home, IMChatActivity::class.java)
        env.waitFor("the customer-service chat") { service.findViewById<TextView>(R.id.imToolbarTitle).str() == "Customer service" }
        // A chat of type 3 that includes the rider must exist on the IM server.
        assertTrue(env.im.chats.values.any { it.chat_type == 3 && it.members.contains(env.me) })
    }

    @Test
    fun aMessageWhileAwayIsNotifiedAndItsNotificationOpensTheChat() {
        val chatId = env.im.chatBetween(env.me, env.ann)
        // Home connects the IM but no chat screen is open, so the incoming message must raise a
        // notification.
        home()
        env.im.send(env.ann, chatId, "I am downstairs")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        env.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }

        val tap = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        // The notification's saved intent is sent as a broadcast, so a receiver, not the
        // notification itself, starts the next screen.
        app.sendBroadcast(tap)
        env.waitFor("the chat to open") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        // The tap must start the conversation list, carrying the chat's params, rather than the
        // chat screen directly.
        assertEquals(IMConversationListActivity::class.java.name, started.component!!.className)
        assertEquals(chatId, started.getParcelableExtra<IMChatParams>("im_data")!!.chat_id)
    }

    @Test
    fun logoutEndsTheImAndTheNextRiderChatsAsThemselves() {
        val home = home()
        home.findViewById<View>(com.dorlalio.drivers.R.id.messageLayout)!!.performClick()
        val list = env.next(home, IMConversationListActivity::class.java)

        // clearData must end the IM, set the IM user id to an empty string, and finish the open
        // conversation list.
        DorlaLioUtils.clearData()

        assertFalse(IMChatHelper.getInstance().isConnect)
        assertEquals("", IMUserManager.getInstance().userId)
        assertTrue(list.isFinishing)

        // A second rider is added on the server and logged in. After home reconnects, the IM user
        // id must be that rider's IM id.
        val bo = env.server.state().addRider("85587654321", "654321", "Bo")
        env.logIn(bo)
        home()
        assertEquals(env.im.rider(bo.mobile, bo.nickname), IMUserManager.getInstance().userId)
    }
}
