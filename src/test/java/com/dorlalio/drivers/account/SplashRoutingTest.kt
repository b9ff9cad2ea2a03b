package com.dorlalio.drivers.account

import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.module.policy.PrivacyPolicyDialog
import com.dorlalio.drivers.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class SplashRoutingTest : AccountTestBase() {

    @Test
    fun aNewUserAgreesToThePolicyAndGoesToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shownDialog<PrivacyPolicyDialog>().findViewById<android.view.View>(R.id.commonConfirmConfirm).tap()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component?.className)
    }

    @Test
    fun aLoggedInQualifiedRiderGoesHome() {
        loggedIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shownDialog<PrivacyPolicyDialog>().findViewById<android.view.View>(R.id.commonConfirmConfirm).tap()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
    }
}
