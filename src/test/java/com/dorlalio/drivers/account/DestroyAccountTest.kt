package com.dorlalio.drivers.account

import android.app.Activity
import android.view.View
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.destroy.DestroyAccountActivity
import com.dorlalio.drivers.module.destroy.DestroyReasonActivity
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DestroyAccountTest : AccountTestBase() {

    /**
     * Searches only the content layout, so null means that state is not showing yet.
     */
    private fun DestroyAccountActivity.shown(id: Int): View? = get().contentLayout.findViewById(id)

    @Test
    fun theReasonsFormAsksForDestructionAndTheSuccessStateFollows() {
        loggedIn()
        val destroy = Robolectric.buildActivity(DestroyAccountActivity::class.java).setup().get()
        waitFor("the notice") { destroy.shown(R.id.checkbox) != null }
        val submit = destroy.shown(R.id.tvSubmit)!!
        // Submit stays disabled until the checkbox is ticked.
        assertFalse(submit.isEnabled)
        destroy.shown(R.id.checkbox)!!.tap()
        submit.tap()
        // The reasons screen is started for a result; Robolectric does not deliver that result, so
        // it is fed back by hand further down.
        val open = shadowOf(destroy).nextStartedActivityForResult
        assertEquals(DestroyReasonActivity::class.java.name, open.intent.component?.className)

        val reason = Robolectric.buildActivity(DestroyReasonActivity::class.java, open.intent).setup().get()
        reason.get().reasonInputFound.bind.editContent.type("Too few orders")
        reason.get().reasonInputReason.bind.editContent.type("Moving away")
        // Both reasons are filled in but no time is picked yet, so submit stays disabled.
        assertFalse(reason.get().tvSubmit.isEnabled)
        reason.get().reasonTime.bind.timeLayout.tap()
        // With no index, the row the picker shows is confirmed.
        pick(reason)
        assertTrue(reason.get().tvSubmit.isEnabled)
        reason.get().tvSubmit.tap()
        // The reasons screen finishes once the request has been answered.
        waitFor("the request") { reason.isFinishing }
        assertEquals("Moving away", server.last("POST", "/1.0/user/cancelled").str("reason"))
        assertTrue(rider.cancelled_time > 0)

        shadowOf(destroy).receiveResult(open.intent, Activity.RESULT_OK, null)
        waitFor("the success state") { destroy.shown(R.id.destroyMobile) != null }
        assertEquals(MOBILE, (destroy.shown(R.id.destroyMobile) as android.widget.TextView).text.toString())
    }

    @Test
    fun loggingInToAnAccountBeingDestroyedShowsItsPendingStateWhoseCancelLogsIn() {
        rider.cancelled_time = 1
        rider.revert_time = Long.MAX_VALUE / 2
        rider.cancelled_token = "revoke-me"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor("area codes") { login.get().inPutMobile.code == "+855" }
        login.get().policyView.bind.ivSelect.tap()
        // Only the local number is typed, because the area code field already holds +855.
        login.get().inPutMobile.editView.type(MOBILE.removePrefix("855"))
        login.get().inPutPassword.editView.type(PASSWORD)
        login.get().tvLogin.tap()
        val pending = nextStarted(login)
        assertEquals(DestroyAccountActivity::class.java.name, pending.component?.className)

        val destroy = Robolectric.buildActivity(DestroyAccountActivity::class.java, pending).setup().get()
        assertNotNull(destroy.shown(R.id.tvTime))
        destroy.shown(R.id.tvCancel)!!.tap()
        assertEquals(MainActivity::class.java.name, nextStarted(destroy).component?.className)
        // The cancel request carries the rider's cancelled token.
        assertEquals("revoke-me", server.last("DELETE", "/1.0/user/cancelled").str("cancelled_token"))
        assertEquals(0L, rider.cancelled_time)
    }
}
