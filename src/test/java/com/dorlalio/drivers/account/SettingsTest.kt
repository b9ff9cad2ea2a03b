/*
 * Covers the settings screen of a logged-in rider: setting the work status to busy with a reason,
 * then offline, and logging out. settings() opens SettingsActivity with a RiderBean of status 1 in
 * the "data" extra, so the work status row starts as online. The work status screen is built from
 * the intent that settings started. The test then waits for the server's rider and the settings
 * row to follow the change.
 */
package com.dorlalio.drivers.account

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.settings.BusyDialog
import com.dorlalio.drivers.module.settings.activity.SettingsActivity
import com.dorlalio.drivers.module.settings.activity.WorkStatusActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SettingsTest : AccountTestBase() {

    private fun settings(): SettingsActivity {
        // Status 1 in the passed rider is what the row shows as online.
        val rider = RiderBean().apply { status = 1 }
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsActivity::class.java)
            .putExtra("data", rider)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun busyWithAReasonIsKeptByTheServerAndShownInSettings() {
        loggedIn()
        val settings = settings()
        assertEquals(settings.getString(R.string.online), settings.get().slvWorkStatus.item_describe)
        settings.get().slvWorkStatus.tap()
        val open = shadowOf(settings).nextStartedActivity
        assertEquals(WorkStatusActivity::class.java.name, open.component?.className)

        val workStatus = Robolectric.buildActivity(WorkStatusActivity::class.java, open).setup().get()
        workStatus.get().rbBusy.tap()
        val busy = shownDialog<BusyDialog>()
        // Tapping the meal reason sends busy type "1" with no busy_desc.
        busy.viewBinding.tvMeal.tap()
        // Busy is status 2 on the server.
        waitFor("the busy status") { rider.status == 2 }
        assertEquals("1", rider.busy_type)
        assertNull(server.last("PUT", "/1.0/rider/rider").str("busy_desc"))
        // The settings screen, still open underneath, must come to show busy.
        waitFor("settings to follow") {
            settings.get().slvWorkStatus.item_describe == settings.getString(R.string.busy)
        }
        assertEquals(2, DorlaLioUtils.getWorkStatus())

        // Offline goes through at once.
        workStatus.get().rbOffline.tap()
        // No dialog comes up for offline, and the server's rider moves straight to status 3.
        waitFor("offline") { rider.status == 3 }
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToLogin() {
        loggedIn()
        val settings = settings()
        settings.get().tvLogout.tap()
        assertEquals(LoginActivity::class.java.name, nextStarted(settings).component?.className)
        // Exactly one logout request is sent.
        assertEquals(1, server.received("DELETE", "/1.0/user/logout").size)
        assertFalse(DorlaLioUtils.isHasLogin())
        assertNull(DorlaLioUtils.getToken())
        // The server also drops the session token held for the number, not only the app.
        assertFalse(server.state().tokens.containsValue(MOBILE))
    }
}
