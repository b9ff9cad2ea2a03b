package com.dorlalio.drivers.records

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.module.main.view.MainMenuView
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.stub.server.RecordsRoutes
import com.dorlalio.stub.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.Calendar

/**
 * The records tests' world: a seeded stand-in server that the app's host setting points at, its
 * rider logged in, and waits for the app's answers.
 */
object RecordsTesting {
    const val MOBILE = "85512345678"

    fun startServer(): StandInServer {
        val server = StandInServer.seeded()
        System.setProperty(DorlaLioApiHelper.SERVER_PROPERTY, server.url())
        DorlaLioUtils.saveLogin(LoginBean().apply { token = server.state().login(MOBILE) })
        return server
    }

    fun book(server: StandInServer): RecordsRoutes.Book = RecordsRoutes.book(server.state(), MOBILE)

    /** Runs the main looper until [done] holds (answers come from the server's threads). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(10)
        }
    }

    fun at(day: LocalDate, hhmm: String): Long = RecordsRoutes.at(day, hhmm)

    /** Starts the screen the last screen started, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(from).nextStartedActivity
        require(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens a screen as the rider does: from its entry in the home screen's drawer menu. */
    fun <T : Activity> fromMenu(entry: Int, type: Class<T>): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = MainMenuView(host).also { host.setContentView(it) }
        menu.findViewById<View>(entry).performClick()
        return next(host, type)
    }

    /** Picks year and month in the open time picker and confirms. */
    fun pickMonth(activity: Activity, date: LocalDate) {
        val decor = activity.window.decorView
        decor.findViewById<WheelView>(R.id.year).apply { currentItem = date.year - 1900 }
        decor.findViewById<WheelView>(R.id.month).apply { currentItem = date.monthValue - 1 }
        decor.findViewById<View>(R.id.btnSubmit).performClick()
    }

    /** Taps the row at [position] of a list. */
    fun tapRow(list: RecyclerView, position: Int) = row(list, position).performClick()

    /** The row at [position] of a list, laid out in full. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position of ${list.adapter?.itemCount}; children ${list.childCount}, height ${list.measuredHeight}")
    }

    fun monthText(date: LocalDate): String = "%d-%02d".format(date.year, date.monthValue)

    fun calendarOf(date: LocalDate): Calendar = Calendar.getInstance().apply { clear(); set(date.year, date.monthValue - 1, date.dayOfMonth) }
}
