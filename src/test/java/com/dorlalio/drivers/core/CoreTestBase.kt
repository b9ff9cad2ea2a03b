package com.dorlalio.drivers.core

import android.os.Looper
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.stub.server.Rider
import com.dorlalio.stub.server.StandInServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each test runs against a fresh server stand-in on 127.0.0.1, which the host setting points every
 * host at.
 */
@RunWith(RobolectricTestRunner::class)
abstract class CoreTestBase {
    lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer().start()
        System.setProperty(DorlaLioApiHelper.SERVER_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(DorlaLioApiHelper.SERVER_PROPERTY)
    }

    /** Lets the main looper run until the condition holds (requests answer on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** A settled rider with a session, as a login leaves it. */
    fun loggedIn(): Rider {
        val rider = server.state().addRider("85512345678", "abc123", "Dara")
        rider.settle_status = 3
        val bean = LoginBean()
        bean.token = server.state().login(rider.mobile)
        bean.userInfo = Gson().fromJson(Gson().toJson(rider.customer()), Customer::class.java)
        DorlaLioUtils.saveLogin(bean)
        DorlaLioUtils.saveStatus(3)
        return rider
    }
}
