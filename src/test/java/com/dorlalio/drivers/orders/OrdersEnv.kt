package com.dorlalio.drivers.orders

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.robolectric.RuntimeEnvironment
import com.dorlalio.library.location.bean.LocationBean
import com.dorlalio.stub.server.Rider
import com.dorlalio.stub.server.StandInServer
import org.robolectric.Shadows.shadowOf

/**
 * The orders tests' world: the seeded stand-in server with the app pointed at it and its rider
 * logged in, standing at the stores' corner of Phnom Penh.
 */
object OrdersEnv {
    const val LAT = 11.5564
    const val LNG = 104.9282

    fun start(): StandInServer {
        val server = StandInServer.seeded()
        val rider = rider(server)
        rider.status = 1
        TestLogin.pointAndLogIn(server, rider)
        DorlaLioLanguageUtils.saveLanguage(RuntimeEnvironment.getApplication(), "en_us")
        standAt(LAT, LNG)
        return server
    }

    fun rider(server: StandInServer): Rider = server.state().rider("85512345678")

    /** The location the stand-in reports and the one the app has saved. */
    fun standAt(lat: Double, lng: Double) {
        AMapLocationClient.setMockLocation(lat, lng)
        DorlaLioUtils.saveLocationInfo(LocationBean().apply {
            latitude = lat
            longitude = lng
        })
    }

    /** Runs the main looper until [done] holds (requests go to the server on other threads). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The first visible TextView under [root] showing [text]. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks [text] in the dialog shown last. */
    fun clickInDialog(text: String) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")
        val view = findText(dialog.window!!.decorView, text) ?: throw AssertionError("no \"$text\" in the dialog")
        view.performClick()
    }

    fun clickText(activity: Activity, text: String) {
        Thread.sleep(600)
        val view = findText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" shown")
        view.performClick()
    }
}
