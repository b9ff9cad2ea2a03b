/*
 * Drives the rider's information screens through Robolectric against the test server. The tests
 * cover three flows: changing the mobile with a captcha sent to the new number and then changing
 * the password through that number, saving the profile text while the home screen's work status
 * stays online, and filling in bank details with a bank picked from a list. Each test starts from
 * a logged-in rider and builds the screen from an Intent whose "type" extra picks the form. It
 * then acts on the views and waits for the screen to finish before checking the server's rider
 * record and the locally saved customer.
 */
package com.dorlalio.drivers.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.information.activity.InformationBasicActivity
import com.dorlalio.drivers.module.information.activity.InformationReplaceActivity
import com.dorlalio.drivers.module.information.view.InformationBankView
import com.dorlalio.drivers.module.information.view.InformationMobileView
import com.dorlalio.drivers.module.login.activity.ForgetPasswordActivity
import com.dorlalio.drivers.module.login.view.LoginInPutItemView
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class InformationTest : AccountTestBase() {

    @Test
    fun theMobileChangesWithTheCaptchaSentToTheNewNumber() {
        loggedIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), InformationReplaceActivity::class.java)
            .putExtra("type", InformationReplaceActivity.mobile)
        val screen = Robolectric.buildActivity(InformationReplaceActivity::class.java, intent).setup().get()
        // The replace screen puts its form as the first child of contentLayout, and the cast
        // expects the mobile type to have built an InformationMobileView there.
        val view = screen.get().contentLayout.getChildAt(0) as InformationMobileView
        val mobile = view.findViewById<LoginInPutItemView>(R.id.inPutMobile)
        val captcha = view.findViewById<LoginInPutItemView>(R.id.inPutCaptcha)
        // Before anything is typed, the form shows the logged-in rider's current number in full.
        assertEquals(MOBILE, view.findViewById<TextView>(R.id.tvMobile).text.toString())
        mobile.editView.type("99887766")
        captcha.captchaTextView.tap()
        // The captcha button turns disabled while it counts down, so this is the sign that the
        // send request was answered.
        waitFor("the countdown") { !captcha.captchaTextView.isEnabled }
        // The server keeps captchas under the full number: 855 in front of the eight digits typed,
        // so 99887766 becomes 85599887766.
        captcha.editView.type(server.state().captcha("85599887766"))
        view.findViewById<View>(R.id.tvSubmit).tap()
        waitFor("the change") { screen.isFinishing }
        // The change has to reach both the server's record and the locally saved customer.
        assertEquals("85599887766", rider.mobile)
        assertEquals("85599887766", DorlaLioUtils.getCustomer()?.mobile)

        // The password then changes through the new number.
        val change = Robolectric.buildActivity(ForgetPasswordActivity::class.java,
            Intent(screen, ForgetPasswordActivity::class.java).putExtra("type", ForgetPasswordActivity.changePassword)).setup().get()
        val b = change.get()
        // The password screen's prefilled number must already be the new one.
        assertEquals("85599887766", b.inPutMobile.inputText)
        b.inPutCaptcha.captchaTextView.tap()
        waitFor("the countdown") { !b.inPutCaptcha.captchaTextView.isEnabled }
        b.inPutCaptcha.editView.type(server.state().captcha("85599887766"))
        b.inPutPassword.editView.type("newpass7")
        b.inPutPasswordAgain.editView.type("newpass7")
        b.tvSubmit.tap()
        // Nothing here waits for a finish; the test ends once the server holds the new password.
        waitFor("the password") { rider.password == "newpass7" }
    }

    @Test
    fun savingTheProfileLeavesTheHomeWorkStatusAlone() {
        loggedIn()
        // The rider is online (status 1) on the server before home loads, so the toolbar label
        // starts as online.
        rider.status = 1
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val status = home.get().get().toolbarView.bind.tvStatus
        waitFor("online") { status.text.toString() == home.get().getString(R.string.online) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), InformationReplaceActivity::class.java)
            .putExtra("type", InformationReplaceActivity.profile)
        val screen = Robolectric.buildActivity(InformationReplaceActivity::class.java, intent).setup().get()
        screen.findViewById<TextView>(R.id.editProfile).type("Fast and careful")
        screen.findViewById<View>(R.id.tvSubmit).tap()
        waitFor("the profile") { screen.isFinishing }
        assertEquals("Fast and careful", rider.desc)
        // Saving the profile must leave the toolbar label of the still running home screen
        // untouched.
        assertEquals(home.get().getString(R.string.online), status.text.toString())
        // The locally saved work status also stays 1.
        assertEquals(1, DorlaLioUtils.getWorkStatus())
        // Home was kept as a controller for the whole test, so it is torn down by hand at the end.
        home.pause().stop().destroy()
    }

    @Test
    fun bankDetailsAreSentWithTheBankPickedFromTheServersList() {
        loggedIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), InformationBasicActivity::class.java)
            .putExtra("type", InformationBasicActivity.bank)
        val screen = Robolectric.buildActivity(InformationBasicActivity::class.java, intent).setup().get()
        // With the bank type, the basic screen holds an InformationBankView as its first content
        // child, and bind gives its views.
        val b = (screen.get().contentLayout.getChildAt(0) as InformationBankView).bind
        b.iivBank.tap()
        // Picks row 1 of the list that tapping the bank item opened, so the bank shown comes from
        // the server's list.
        pick(screen, 1)
        assertEquals("ACLEDA Bank", b.iivBank.rightTitle)
        b.inputSubBank.inputText = "Toul Kork"
        b.inputName.inputText = "Dara Rith"
        b.inputAccount.inputText = "000123456"
        // Submit is enabled once the bank and all three text fields are filled.
        assertTrue(b.tvSubmit.isEnabled)
        b.tvSubmit.tap()
        waitFor("the bank") { screen.isFinishing }
        // Row 1 of the list is sent as bank_id 2, so the id comes from the list and not from the
        // row index.
        assertEquals(2, rider.bank_id)
        assertEquals("000123456", rider.bank_no)
        assertEquals("Dara Rith", rider.bank_holder)
    }
}
