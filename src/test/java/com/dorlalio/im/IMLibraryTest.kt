package com.dorlalio.im

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.im.bean.IMInitParams
import com.dorlalio.im.bean.IMTokenInfo
import com.dorlalio.im.chat.IMChatActivity
import com.dorlalio.im.chat.R
import com.dorlalio.im.config.IMDefaultConfig
import com.dorlalio.im.config.IMEnvironment
import com.dorlalio.im.conversation.IMConversationListActivity
import com.dorlalio.im.db.IMDatabaseHelper
import com.dorlalio.im.helper.IMChatHelper
import com.dorlalio.im.user.IMUserManager
import com.dorlalio.stub.server.IMServerRoutes
import com.dorlalio.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The chat library against the IM server stand-in, connected as the app connects it: the
 * conversation list shows the server's chats with unread counts; a chat shows its history, sends
 * text and shows and keeps (local database) what the customer sends; ending the IM closes it.
 */
@RunWith(RobolectricTestRunner::class)
class IMLibraryTest {
    private lateinit var server: StandInServer
    private lateinit var im: IMServerRoutes.Data
    private lateinit var me: String
    private lateinit var ann: String
    private lateinit var host: Activity

    @Before
    fun setUp() {
        server = StandInServer().start()
        System.setProperty("dorlalio.server", server.url())
        im = server.state().area(IMServerRoutes.Data::class.java)
        me = im.rider("85512345678", "Dara")
        ann = im.addUser("CLIENT", "u-ann", "Ann", null)
        // The token that connect() sends is keyed to the same phone number the rider was
        // registered with above.
        server.state().imTokens["im-token"] = "85512345678"
        IMChatHelper.getInstance().init(ApplicationProvider.getApplicationContext(),
            IMDefaultConfig.DefaultConfigBuilder().setEnvironment(IMEnvironment.RELEASE).build())
        // A bare activity used only as the launcher; next() reads the intents it starts.
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Filled by next(), so tearDown can take every opened screen through pause, stop and destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        IMChatHelper.getInstance().endChat()
        // what endChat finished is destroyed here as on a phone, so its chat observers don't outlive the test
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
        // Cleared so no later test sees this server's URL.
        System.clearProperty("dorlalio.server")
    }

    /** Connects as EGetSIMManager does (what the server holds before this comes with the lists). */
    private fun connect() {
        IMChatHelper.getInstance().startConnect(ApplicationProvider.getApplicationContext(), IMInitParams().apply {
            setTokenInfo(IMTokenInfo().apply { token = "im-token" })
            setUid("rider-uuid")
            setUserName("Dara")
            setClientType("RIDER")
        }, null)
        // The connection completes asynchronously, so this polls isConnect instead of reading it
        // once.
        waitFor("the connection") { IMChatHelper.getInstance().isConnect }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Runs the main-thread work posted since the last check, such as adapter updates, so
            // the condition can become true. It stops after 10 seconds with an AssertionError
            // naming what.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Takes the next intent the activity started. Its class name must match the expected
        // screen, and it is passed on so its extras reach the new activity.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup() takes the screen through create, start and resume before its views are read.
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.imConversationName) != null }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun conversationListShowsTheServersChatsWithUnreadCounts() {
        // All three messages exist before connecting, so the counts shown come from what the
        // server holds.
        val shop = im.addUser("STORE", "s-noodle", "Noodle shop", null)
        val chat = im.chatBetween(me, ann)
        im.send(ann, chat, "Where are you?")
        im.send(ann, chat, "Hello?")
        im.send(shop, im.chatBetween(me, shop), "Order ready")
        connect()

        IMChatHelper.getInstance().startConversationList(host, null)
        val list = next(host, IMConversationListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.imChatConversationRvContent)!!
        waitFor("two conversations") { rows(rv).size == 2 }

        // Newest first: the shop's message was sent last, so it heads the list although Ann's chat
        // was made first. The counts 1 and 2 match the messages each sender sent.
        assertEquals(listOf("Noodle shop" to "1", "Ann" to "2"),
            rows(rv).map { it.text(R.id.imConversationName) to it.text(R.id.imConversationUnread) })
        assertEquals("Hello?", rows(rv)[1].text(R.id.imConversationContent))

        // a new message moves its chat to the top and counts as unread
        im.send(ann, chat, "Are you near?")
        // Ann's new message should lift her chat back above the shop's, and her unread count
        // should go from 2 to 3.
        waitFor("the new message") { rows(rv)[0].text(R.id.imConversationName) == "Ann" }
        assertEquals("3", rows(rv)[0].text(R.id.imConversationUnread))
    }

    @Test
    fun chatShowsHistorySendsTextAndKeepsWhatArrives() {
        val chatId = im.chatBetween(me, ann)
        im.send(ann, chatId, "Where are you?")
        connect()

        IMChatHelper.getInstance().startChatByChatId(host, null, chatId)
        // Opening a chat by id starts the conversation list, which then starts the chat, so next()
        // is followed twice.
        val list = next(host, IMConversationListActivity::class.java)
        val chat = next(list, IMChatActivity::class.java)
        val messages = chat.findViewById<RecyclerView>(R.id.imChatRvContent)!!
        // Opening the chat should both show the one history message and bring the server's unread
        // count for the rider to 0.
        waitFor("the history") { messages.adapter!!.itemCount == 1 && im.unread(me, chatId) == 0 }

        chat.findViewById<EditText>(R.id.imChatInput)!!.setText("On my way")
        chat.findViewById<View>(R.id.imChatSend)!!.performClick()
        waitFor("the message sent") { messages.adapter!!.itemCount == 2 }
        assertEquals("On my way", im.messages(chatId).last()["content"])
        assertEquals(me, im.messages(chatId).last()["from_id"])

        im.send(ann, chatId, "Thanks, see you")
        waitFor("the customer's answer") { messages.adapter!!.itemCount == 3 }
        val saved = IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
            .queryChatConversationRecordList(IMUserManager.getInstance().userId, chatId)
        // Only the sent text and the answer received while the chat is open are expected in the
        // local database. The history message fetched on opening is not.
        assertEquals(listOf("On my way", "Thanks, see you"), saved.map { it.content })
        // The answer arrived while the chat was open, so it should not count as unread.
        assertEquals(0, im.unread(me, chatId))
    }

    @Test
    fun endingTheImDisconnectsAndClosesItsScreens() {
        connect()
        IMChatHelper.getInstance().startConversationList(host, null)
        val list = next(host, IMConversationListActivity::class.java)

        // Called here as well as in tearDown, so endChat runs a second time after the chat has
        // already ended.
        IMChatHelper.getInstance().endChat()

        assertFalse(IMChatHelper.getInstance().isConnect)
        assertEquals("", IMUserManager.getInstance().userId)
        assertTrue(list.isFinishing)
    }
}
