package com.dorlalio.drivers.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.google.gson.Gson
import com.dorlalio.stub.server.Rider
import com.dorlalio.stub.server.StandInServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs each test against a fresh server stand-in on 127.0.0.1, which the host setting points
 * every request at. Seeded with one settled rider.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AccountTestBase {
    lateinit var server: StandInServer
    lateinit var rider: Rider
    private val setting: String? = System.getProperty(DorlaLioApiHelper.SERVER_PROPERTY)

    @Before
    fun startServer() {
        server = StandInServer().start()
        System.setProperty(DorlaLioApiHelper.SERVER_PROPERTY, server.url())
        rider = server.state().addRider(MOBILE, PASSWORD, "Dara")
    }

    @After
    fun stopServer() {
        server.stop()
        if (setting == null) System.clearProperty(DorlaLioApiHelper.SERVER_PROPERTY)
        else System.setProperty(DorlaLioApiHelper.SERVER_PROPERTY, setting)
    }

    /** Lets the main looper run until the condition holds (requests answer on other threads). */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Waits for the activity to start another screen and returns its intent. */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor("a started screen") {
            intent = shadowOf(activity).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    fun waitForToast(): String {
        waitFor("a toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** Picks row [index] of the options picker the activity shows (a time picker as shown) and confirms. */
    fun pick(activity: Activity, index: Int? = null) {
        val decor = activity.window.decorView
        waitFor("a picker") { decor.findViewById<View>(R.id.btnSubmit)?.isShown == true }
        index?.let { decor.findViewById<WheelView>(R.id.options1).currentItem = it }
        decor.findViewById<View>(R.id.btnSubmit).tap()
    }

    /** Clicks row [position] of a list once it shows. */
    fun RecyclerView.clickRow(position: Int) {
        waitFor("row $position") {
            measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(position) != null
        }
        findViewHolderForAdapterPosition(position)!!.itemView.tap()
    }

    /** The last shown dialog of this type (loading dialogs come and go in between). */
    inline fun <reified D : Dialog> shownDialog(): D {
        waitFor("a dialog") { ShadowDialog.getShownDialogs().any { it is D } }
        return ShadowDialog.getShownDialogs().filterIsInstance<D>().last()
    }

    /** Starts a session for the seeded rider as a login would leave it. */
    fun loggedIn(settleStatus: Int = 3) {
        rider.settle_status = settleStatus
        val bean = LoginBean()
        bean.token = server.state().login(MOBILE)
        bean.userInfo = Gson().fromJson(Gson().toJson(rider.customer()), Customer::class.java)
        DorlaLioUtils.saveLogin(bean)
        DorlaLioUtils.saveStatus(settleStatus)
        DorlaLioUtils.saveLastLoginUser(MOBILE)
    }

    fun View.tap() {
        check(isShown && width > 0 && height > 0) { "a finger can't hit ${resources.getResourceEntryName(id)}" }
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun TextView.type(text: String) {
        setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val MOBILE = "85512345678"
        const val PASSWORD = "abc123"
    }
}
