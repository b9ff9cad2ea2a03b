/*
 * Runs the registration screen against the test server. One test types a number, sends and enters
 * the captcha, fills in the passwords, nickname, country and city, then submits to reach the
 * settle-in screen. pickCambodiaAndCity is shared by two tests: it picks country row 0 from a
 * picker, then the first province and the first city in the region dialog, and confirms. Other
 * tests check that typing an already registered number is reported, and that changing the country
 * clears the city and disables submit.
 */
package com.dorlalio.drivers.account

import android.os.Looper
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.login.activity.RegisterActivity
import com.dorlalio.drivers.module.login.activity.SettleInActivity
import com.dorlalio.drivers.module.login.dialog.RegionSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class RegisterTest : AccountTestBase() {

    /**
     * Country from the picker, then province and city from the region dialog. The country
     * button drops a tap within 500 ms of any earlier guarded tap (another test's too).
     */
    private fun pickCambodiaAndCity(register: RegisterActivity) {
        val b = register.get()
        // Waits past the 500 ms guard so the country tap is not dropped.
        Thread.sleep(600)
        b.inPutLocation.tap()
        // Row 0 of the country picker is Cambodia, as the first test asserts afterwards.
        pick(register, 0)
        b.inPutLocationCity.tap()
        val dialog = shownDialog<RegionSelectDialog>()
        // The first click picks the first province and the second click picks the first city
        // inside it.
        dialog.bind!!.recyclerView.clickRow(0)
        dialog.bind!!.recyclerView.clickRow(0)
        dialog.bind!!.tvConfirm.tap()
    }

    @Test
    fun registersWithCaptchaCountryAndCityThenGoesOnToSettleIn() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = register.get()
        // The mobile starts on the first area code, as on login.
        assertEquals("+855", b.inPutCustomer.code)
        b.inPutCustomer.editView.type("98765432")

        // The captcha is sent, then its button counts down.
        b.inPutCaptcha.captchaTextView.tap()
        waitFor("the countdown") { !b.inPutCaptcha.captchaTextView.isEnabled }
        val shown = b.inPutCaptcha.captchaTextView.text.toString()
        // Three seconds of main looper time pass, after which the countdown text must have
        // changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(shown, b.inPutCaptcha.captchaTextView.text.toString())
        // The captcha is read from the server under the full number, with 855 in front of
        // 98765432.
        b.inPutCaptcha.editView.type(server.state().captcha("85598765432"))

        b.inPutPassword.editView.type("pass99")
        b.inPutPasswordAgain.editView.type("pass99")
        b.inPutCustomerName.editView.type("Sokha")

        pickCambodiaAndCity(register)
        assertEquals("Cambodia", b.tvLocation.text.toString())
        assertEquals("Chamkar Mon", b.tvLocationCity.text.toString())
        // With every field filled, submit is enabled even though the policy is not ticked yet.
        assertTrue(b.tvSubmit.isEnabled)

        b.policyView.bind.ivSelect.tap()
        b.tvSubmit.tap()
        assertEquals(SettleInActivity::class.java.name, nextStarted(register).component?.className)
        val sent = server.last("POST", "/1.0/user/register")
        assertEquals("Sokha", sent.str("nickname"))
        // The region code arrives as a JSON number and is compared as a double with zero
        // tolerance.
        assertEquals(8550101.0, sent.number("region_code"), 0.0)
        // A new account starts at settle_status 0, the state that leads to settle-in.
        assertEquals(0, server.state().rider("85598765432").settle_status)
    }

    @Test
    fun aNumberThatHasAnAccountIsToldWhileTyping() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = register.get()
        b.inPutCustomer.editView.type(MOBILE.removePrefix("855"))
        // The check runs while typing, with no tap, and asks the server by GET with the full
        // number.
        assertEquals(register.getString(R.string.toast_mobile_registered), waitForToast())
        assertEquals(MOBILE, server.last("GET", "/1.0/user/register").str("mobile"))
    }

    @Test
    fun changingTheCountryDropsTheCityOfTheOldOne() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = register.get()
        b.inPutCustomer.editView.type("98765432")
        // Any six digits do here, because submit is never tapped and only its enabled state is
        // checked.
        b.inPutCaptcha.editView.type("123456")
        b.inPutPassword.editView.type("pass99")
        b.inPutPasswordAgain.editView.type("pass99")
        b.inPutCustomerName.editView.type("Sokha")
        pickCambodiaAndCity(register)
        assertTrue(b.tvSubmit.isEnabled)

        // Laos instead: Chamkar Mon is not in it, so a city must be picked again before submit.
        Thread.sleep(600)
        b.inPutLocation.tap()
        // Row 1 of the country picker is Laos.
        pick(register, 1)
        assertEquals("Laos", b.tvLocation.text.toString())
        // The old city is cleared, so the form is incomplete again.
        assertEquals("", b.tvLocationCity.text.toString())
        assertFalse(b.tvSubmit.isEnabled)
    }
}
