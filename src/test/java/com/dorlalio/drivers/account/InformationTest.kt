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
import com.dorlalio.drivers.module.login.view.LoginInPutItemView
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
        val view = screen.get().contentLayout.getChildAt(0) as InformationMobileView
        val mobile = view.findViewById<LoginInPutItemView>(R.id.inPutMobile)
        val captcha = view.findViewById<LoginInPutItemView>(R.id.inPutCaptcha)
        assertEquals(MOBILE, view.findViewById<TextView>(R.id.tvMobile).text.toString())
        mobile.bind.codeLayout.tap()
        pick(screen, 0)
        mobile.editView.type("99887766")
        captcha.captchaTextView.tap()
        waitFor("the countdown") { !captcha.captchaTextView.isEnabled }
        captcha.editView.type(server.state().captcha("85599887766"))
        view.findViewById<View>(R.id.tvSubmit).tap()
        waitFor("the change") { screen.isFinishing }
        assertEquals("85599887766", rider.mobile)
        assertEquals("85599887766", DorlaLioUtils.getCustomer()?.mobile)
    }

    @Test
    fun bankDetailsAreSentWithTheBankPickedFromTheServersList() {
        loggedIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), InformationBasicActivity::class.java)
            .putExtra("type", InformationBasicActivity.bank)
        val screen = Robolectric.buildActivity(InformationBasicActivity::class.java, intent).setup().get()
        val b = (screen.get().contentLayout.getChildAt(0) as InformationBankView).bind
        b.iivBank.tap()
        pick(screen, 1)
        assertEquals("ACLEDA Bank", b.iivBank.rightTitle)
        b.inputSubBank.inputText = "Toul Kork"
        b.inputName.inputText = "Dara Rith"
        b.inputAccount.inputText = "000123456"
        assertTrue(b.tvSubmit.isEnabled)
        b.tvSubmit.tap()
        waitFor("the bank") { screen.isFinishing }
        assertEquals(2, rider.bank_id)
        assertEquals("000123456", rider.bank_no)
        assertEquals("Dara Rith", rider.bank_holder)
    }
}
