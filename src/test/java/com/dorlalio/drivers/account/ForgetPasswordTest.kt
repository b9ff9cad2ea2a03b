package com.dorlalio.drivers.account

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.login.activity.ForgetPasswordActivity
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class ForgetPasswordTest : AccountTestBase() {

    @Test
    fun theNewPasswordLogsInAndTheOldOneNoLonger() {
        // The type extra opens the screen in its forget-password mode.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ForgetPasswordActivity::class.java)
            .putExtra("type", ForgetPasswordActivity.forget)
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java, intent).setup().get()
        val b = forget.get()
        b.inPutMobile.editView.type(MOBILE.removePrefix("855"))
        b.inPutCaptcha.captchaTextView.tap()
        waitFor("the countdown") { !b.inPutCaptcha.captchaTextView.isEnabled }
        b.inPutCaptcha.editView.type(server.state().captcha(MOBILE))
        b.inPutPassword.editView.type("newpass7")
        b.inPutPasswordAgain.editView.type("newpass7")
        b.tvSubmit.tap()
        // Success shows the edit toast and finishes the screen.
        assertEquals(forget.getString(R.string.toast_edit_success), waitForToast())
        assertTrue(forget.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor("area codes") { login.get().inPutMobile.code == "+855" }
        // Ticks the policy box, as the login steps here do each time before logging in.
        login.get().policyView.bind.ivSelect.tap()
        login.get().inPutMobile.editView.type(MOBILE.removePrefix("855"))
        login.get().inPutPassword.editView.type(PASSWORD)
        // Clears the earlier success toast, so waitForToast returns only the login's answer.
        ShadowToast.reset()
        login.get().tvLogin.tap()
        assertEquals("Wrong mobile number or password", waitForToast())

        login.get().inPutPassword.editView.type("newpass7")
        login.get().tvLogin.tap()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component?.className)
    }
}
