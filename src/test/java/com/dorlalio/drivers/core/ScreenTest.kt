/*
 * Checks what screens inherit from their base activity: the toolbar title and back button, and
 * network change callbacks. The first test opens a violation detail with an id and closes it
 * through the toolbar's only ImageButton. The second uses NetScreen, a bare MVP activity that
 * records each callback. It sends connectivity broadcasts, with the shadow's active network set,
 * both before and after the screen is destroyed.
 */
package com.dorlalio.drivers.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.drivers.R
import com.dorlalio.drivers.databinding.ActivityDevConfigBinding
import com.dorlalio.drivers.module.common.mvp.DefaultMvpActivity
import com.dorlalio.drivers.module.violation.detail.ViolationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * What every screen gets from DorlaLioActivity: the toolbar's title and back, and network changes.
 */
class ScreenTest : CoreTestBase() {

    @Test
    fun theToolbarShowsTheTitleAndItsBackClosesTheScreen() {
        loggedIn()
        // The detail screen is given a Long id in "data".
        val intent = Intent(ApplicationProvider.getApplicationContext(), ViolationDetailActivity::class.java).putExtra("data", 1L)
        val screen = Robolectric.buildActivity(ViolationDetailActivity::class.java, intent).setup().get()
        assertEquals(screen.getString(R.string.violation_detail_title), screen.findViewById<TextView>(R.id.common_tv_title).text.toString())

        val toolbar = screen.findViewById<Toolbar>(R.id.base_toolbar)
        // The back arrow is found as the single ImageButton among the toolbar's children; single()
        // fails if there are none or several.
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
        back.performClick()
        assertTrue(screen.isFinishing)
    }

    /** A screen that listens to network changes. */
    class NetScreen : DefaultMvpActivity<ActivityDevConfigBinding>() {
        /**
         * Each callback adds a pair of the connected flag and the network type.
         */
        val changes = mutableListOf<Pair<Boolean, Int>>()
        override fun createViewBinding() = ActivityDevConfigBinding.inflate(layoutInflater)
        /**
         * Opts this screen in to network change callbacks.
         */
        override fun needNetChangeBroadcast() = true
        override fun netChangeCallbackMethod(network: Boolean, type: Int) {
            changes.add(network to type)
        }
    }

    @Test
    fun aNetworkChangeReachesTheScreenUntilItCloses() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val controller = Robolectric.buildActivity(NetScreen::class.java).setup()
        val screen = controller.get()
        // Sets the active network, broadcasts CONNECTIVITY_ACTION and runs the main looper, so the
        // callback has run before the next line.
        fun change(info: NetworkInfo?) {
            connectivity.setActiveNetworkInfo(info)
            @Suppress("DEPRECATION")
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // No active network is reported as false with type -1.
        change(null)
        @Suppress("DEPRECATION")
        change(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        @Suppress("DEPRECATION")
        assertEquals(listOf(false to -1, true to ConnectivityManager.TYPE_WIFI), screen.changes)

        // After destroy the screen gets no more callbacks, so the third change adds nothing and
        // the count stays 2.
        controller.pause().stop().destroy()
        change(null)
        assertEquals(2, screen.changes.size)
    }
}
