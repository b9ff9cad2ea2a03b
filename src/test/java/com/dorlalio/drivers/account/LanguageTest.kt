/*
 * Checks the two ways of switching the app language: the dialog on the login screen and the
 * language setting screen of a logged-in rider. Both tests wait for the server's list of four
 * languages, click a row, then check the saved language code and the screen that starts next. For
 * login, that next screen is the login screen started again with the action "language".
 */
package com.dorlalio.drivers.account

import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.language.LanguageSettingActivity
import com.dorlalio.drivers.module.language.dialog.LanguageBottomDialog
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LanguageTest : AccountTestBase() {

    @Test
    fun theLoginScreensDialogSwitchesAndTheScreenReloadsInTheLanguage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Nothing saved yet means Chinese; the server lists English first.
        waitFor("the languages") { DorlaLioUtils.getLanguageList().size == 4 }
        assertEquals(login.getString(R.string.chinese), login.get().tvLanguage.text.toString())
        login.get().llLanguage.tap()
        val dialog = shownDialog<LanguageBottomDialog>()
        val rows = dialog.viewBinding.recyclerView
        rows.clickRow(0)
        assertEquals("en_us", DorlaLioLanguageUtils.getLanguage(login))
        // Picking a language finishes the login screen rather than redrawing it in place.
        assertTrue(login.isFinishing)

        val again = shadowOf(login).nextStartedActivity
        assertEquals("language", again.action)
        // The restart intent is fed to a fresh LoginActivity to see it come up in English.
        val reloaded = Robolectric.buildActivity(LoginActivity::class.java, again).setup().get()
        waitFor("the label") { reloaded.get().tvLanguage.text.toString() == "English" }
        assertEquals("Log in", reloaded.get().tvLogin.text.toString())
    }

    @Test
    fun theLanguageSettingScreenSwitchesAndStartsAgainFromHome() {
        loggedIn()
        val screen = Robolectric.buildActivity(LanguageSettingActivity::class.java).setup().get()
        waitFor("the list") { (screen.get().recyclerView.adapter?.itemCount ?: 0) == 4 }
        // Row 2 is the km_kh entry, which also sets the resources' locale to km.
        screen.get().recyclerView.clickRow(2)
        assertEquals("km_kh", DorlaLioLanguageUtils.getLanguage(screen))
        assertEquals("km", screen.resources.configuration.locales[0].language)
        // After the switch, the app starts again from MainActivity and not from the setting
        // screen.
        assertEquals(MainActivity::class.java.name, nextStarted(screen).component?.className)
    }
}
