package com.dorlalio.drivers.im

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.stub.server.IMServerRoutes
import com.dorlalio.stub.server.Rider
import com.dorlalio.stub.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The IM tests' world: the seeded stand-in server (app server and IM server) with the app pointed
 * at it and its rider logged in; a customer and a store who chat with the rider.
 */
class IMEnv {
    val server: StandInServer = StandInServer.seeded()
    val rider: Rider = server.state().rider("85512345678")
    val im: IMServerRoutes.Data = server.state().area(IMServerRoutes.Data::class.java)
    val me: String = im.rider(rider.mobile, rider.nickname)
    val ann: String = im.addUser("CLIENT", "u-ann", "Ann", null)
    val shop: String = im.addUser("STORE", "s-noodle", "Noodle shop", null)

    init {
        System.setProperty(DorlaLioApiHelper.SERVER_PROPERTY, server.url())
        logIn(rider)
        DorlaLioUtils.saveUUID("device-1")
    }

    /** Saves [who]'s login as the login screen does. */
    fun logIn(who: Rider) {
        DorlaLioUtils.saveLogin(LoginBean().apply {
            token = server.state().login(who.mobile)
            userInfo = Customer().apply {
                uuid = who.uuid
                uid = who.uid
                nickname = who.nickname
            }
        })
        DorlaLioUtils.saveStatus(3)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    fun stop() {
        // what endChat finished is destroyed here as on a phone, so its chat observers don't outlive the test
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
        System.clearProperty(DorlaLioApiHelper.SERVER_PROPERTY)
    }

    /** Runs the main looper until [done] holds (requests and the IM channel answer on other threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Waits for [from] to start a screen and starts it. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitFor("${type.simpleName} to start") {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component}" }
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }
}
