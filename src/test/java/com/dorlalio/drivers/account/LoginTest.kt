/*
 * Exercises login against the test server: the checks made before any request, where the rider
 * goes after a login depending on the qualification state, and how the last number is shown on the
 * next start. openLogin waits until the area code request has been served and the mobile field
 * shows +855, so each test types into a ready form. enter fills in the number and the password
 * through the activity's binding.
 */
package com.dorlalio.drivers.account

import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.information.activity.InformationBasicActivity
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.login.activity.SettleInActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class LoginTest : AccountTestBase() {

    private fun openLogin(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The area codes arrive from the server and fill the default code.
        waitFor("area codes") {
            // Both halves are needed: the request must have reached the server, and its answer
            // must have filled in the field's code.
            server.received("GET", "/1.0/user/areacode").isNotEmpty() && login.get().inPutMobile.code == "+855"
        }
        return login
    }

    /**
     * The number is typed without its area code, which the field's code supplies.
     */
    private fun LoginActivity.enter(number: String, password: String) {
        get().inPutMobile.editView.type(number)
        get().inPutPassword.editView.type(password)
    }

    @Test
    fun badMobileAndUntickedPolicyAreRefusedThenTheRiderLogsInAndGoesHome() {
        val login = openLogin()
        // A three-digit number fails the mobile check before the policy box is looked at.
        login.enter("123", PASSWORD)
        login.get().tvLogin.tap()
        assertEquals(login.getString(R.string.toast_mobile_correct), waitForToast())

        // Clears the first toast so the next check sees only the new one.
        ShadowToast.reset()
        login.enter(MOBILE.removePrefix("855"), PASSWORD)
        login.get().tvLogin.tap()
        assertEquals(login.getString(R.string.toast_register_check), waitForToast())
        // Neither refusal reached the server.
        assertTrue(server.received("POST", "/1.0/user/login").isEmpty())

        login.get().policyView.bind.ivSelect.tap()
        login.get().tvLogin.tap()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component?.className)
        // The server receives the full number with 855 in front, though only the rest was typed.
        assertEquals(MOBILE, server.last("POST", "/1.0/user/login").str("mobile"))
        assertTrue(DorlaLioUtils.isHasLogin())
        assertEquals("Dara", DorlaLioUtils.getCustomer()?.nickname)
        assertTrue(login.isFinishing)
    }

    @Test
    fun theQualificationPicksTheScreenAfterLogin() {
        val login = openLogin()
        login.get().policyView.bind.ivSelect.tap()
        login.enter(MOBILE.removePrefix("855"), PASSWORD)

        // The same form is submitted three times, with the server's rider changed between taps:
        // settle_status 0 opens SettleInActivity, and 1 opens the verify page.
        rider.settle_status = 0
        login.get().tvLogin.tap()
        assertEquals(SettleInActivity::class.java.name, nextStarted(login).component?.className)

        rider.settle_status = 1
        login.get().tvLogin.tap()
        val verify = nextStarted(login)
        assertEquals(InformationBasicActivity::class.java.name, verify.component?.className)
        assertEquals("verify", verify.getStringExtra("type"))

        // A rejected review opens the fail page, with the review's reason passed in the "name"
        // extra.
        server.state().reviewSettle(MOBILE, false, "The ID photo is blurred")
        login.get().tvLogin.tap()
        val fail = nextStarted(login)
        assertEquals("fail", fail.getStringExtra("type"))
        assertEquals("The ID photo is blurred", fail.getStringExtra("name"))
        // Only a qualified rider counts as logged in.
        assertFalse(DorlaLioUtils.isHasLogin())
    }

    @Test
    fun theNextLoginShowsTheWholeLastNumberEvenWithTheCodeInsideIt() {
        // The number 85512855678 has 855 a second time inside, so removing every 855 would give
        // 12678 instead of 12855678.
        server.state().addRider("85512855678", PASSWORD, "Sok")
        val login = openLogin()
        login.get().policyView.bind.ivSelect.tap()
        login.enter("12855678", PASSWORD)
        login.get().tvLogin.tap()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component?.className)

        // On the next start the login screen fills in the last number, less only its leading code.
        assertEquals("12855678", openLogin().get().inPutMobile.editContent)
    }
}
