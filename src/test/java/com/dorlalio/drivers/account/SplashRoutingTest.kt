/*
 * Checks where the splash screen sends a rider. The privacy policy dialog comes first. Agreeing
 * registers the device with the server and opens login, or home for a logged-in settled rider.
 * Declining closes the splash with no request and no next screen. A second start after agreeing
 * shows no policy dialog.
 */
package com.dorlalio.drivers.account

import android.view.View
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.module.policy.PrivacyPolicyDialog
import com.dorlalio.drivers.module.splash.SplashActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashRoutingTest : AccountTestBase() {

    @Test
    fun aNewUserAgreesToThePolicyRegistersTheDeviceAndGoesToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shownDialog<PrivacyPolicyDialog>().findViewById<View>(R.id.commonConfirmConfirm).tap()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component?.className)
        assertEquals("Android", server.last("POST", "/1.0/user/devices").str("os"))
        assertNotEquals("", DorlaLioUtils.getUUID())
        assertTrue(splash.isFinishing)

        // Agreed once, the next start asks no more.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(again).component?.className)
        assertFalse(ShadowDialog.getShownDialogs().any { it is PrivacyPolicyDialog })
    }

    @Test
    fun decliningThePolicyLeaves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shownDialog<PrivacyPolicyDialog>().findViewById<View>(R.id.commonConfirmCancel).tap()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Declining sends no device registration.
        assertTrue(server.received("POST", "/1.0/user/devices").isEmpty())
    }

    @Test
    fun aLoggedInQualifiedRiderGoesHome() {
        loggedIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The policy is asked here too, since this test never agreed to it before.
        shownDialog<PrivacyPolicyDialog>().findViewById<View>(R.id.commonConfirmConfirm).tap()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
    }
}
