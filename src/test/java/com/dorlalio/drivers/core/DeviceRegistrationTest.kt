/*
 * Tests device registration through DevicePresenter, using a bare view that only supplies the
 * application context. register() starts a registration, waits until its callback has run and
 * returns what it received, which is null when the registration fails. The tests check the kept
 * uuid, the stored device fields, a repeat registration, and a failure with the server stopped.
 */
package com.dorlalio.drivers.core

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dorlalio.drivers.bean.device.Device
import com.dorlalio.drivers.module.common.device.DeviceContract
import com.dorlalio.drivers.module.common.device.DevicePresenter
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.stub.server.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeviceRegistrationTest : CoreTestBase() {

    private val view = object : DeviceContract.DeviceView {
        override fun getActivityOrContext(): Context = ApplicationProvider.getApplicationContext()
    }

    private fun register(): Device? {
        var answer: Device? = null
        // The test waits on done rather than on answer, because answer stays null when the
        // registration fails.
        var done = false
        DevicePresenter(view).registerDevice { answer = it; done = true }
        waitFor("the registration") { done }
        return answer
    }

    @Test
    fun theUuidTheServerGivesIsKeptAndSentWithLaterRequests() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets a known android id so the device stored on the server can be checked against it.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")

        val uuid = register()!!.device_uuid!!
        assertEquals(uuid, DorlaLioUtils.getUUID())
        val device = server.state().devices[uuid]!!
        assertEquals("Android", device["os"])
        assertEquals("a1b2c3d4", device["android_id"])
        assertEquals("2.2.4.20230410.1", device["version"])

        // The same device registering again keeps its uuid, and now names it in the header.
        assertEquals(uuid, register()!!.device_uuid)
        // The repeat request carries the kept uuid in the x-device-uuid header.
        assertEquals(uuid, server.last("POST", Paths.DEVICES).header("x-device-uuid"))
        // The server still holds one device, so the second registration added none.
        assertEquals(1, server.state().devices.size)
    }

    @Test
    fun aFailedRegistrationKeepsNoUuid() {
        // With the server stopped the request fails, and the callback still runs, with null.
        server.stop()
        assertNull(register())
        assertEquals("", DorlaLioUtils.getUUID())
    }
}
