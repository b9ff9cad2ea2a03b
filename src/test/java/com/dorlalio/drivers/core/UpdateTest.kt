/*
 * Tests the update check from the About screen. newVersion puts a newer version into the server
 * state, with its notes, whether it is forced, and an APK served from the server's files.
 * checkForUpdate taps the check, waits for the dialog and returns its decor view. The first test
 * follows the offer through the unknown sources setting to the installer intent and the downloaded
 * file. The second checks that a forced update hides skip and cannot be cancelled.
 */
package com.dorlalio.drivers.core

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.dorlalio.drivers.R
import com.dorlalio.drivers.module.main.about.AboutUsActivity
import com.dorlalio.drivers.module.update.helper.UpdateHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class UpdateTest : CoreTestBase() {

    /**
     * Only a few bytes are needed, since the test compares the downloaded file with them and
     * nothing is installed.
     */
    private val apk = byteArrayOf(0x50, 0x4B, 3, 4, 9, 9)

    private fun newVersion(force: Boolean) {
        val state = server.state()
        state.latestVersion["version"] = "2.3.0"
        state.latestVersion["upgrade"] = "Faster maps"
        // Setting the force version to the new version itself is what makes the update forced.
        state.latestVersion["force_upgrade_version"] = if (force) "2.3.0" else ""
        // The download URL points back at the test server, which serves the bytes stored under the
        // same path in files.
        state.latestVersion["download_url"] = server.url() + "/files/app/rider-2.3.0.apk"
        state.files["app/rider-2.3.0.apk"] = mapOf("content_type" to "application/vnd.android.package-archive", "bytes" to apk)
    }

    /** Opens About, taps the update check and returns the dialog it shows. */
    private fun checkForUpdate(): Pair<AboutUsActivity, View> {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.get().update.performClick()
        // Waits until the latest dialog is the update one, recognised by its tvVersion view.
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvVersion) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The decor view is returned so the dialog's views can be found by id.
        return about to dialog.window!!.decorView
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        newVersion(force = false)
        val (about, dialog) = checkForUpdate()
        assertEquals("2.3.0", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals("Faster maps", dialog.findViewById<TextView>(R.id.updateVersionMsg).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.updateVersionSkip).visibility)
        // The check sends the app's own version to the server.
        assertEquals("2.2.4.20230410.1", server.last("GET", "/1.0/rider/version").str("version"))

        // The app may not install packages yet: the rider is sent to that setting first.
        dialog.findViewById<View>(R.id.updateVersionConfirm).performClick()
        var ask: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Waits for the settings screen to be started for a result and keeps that request.
        waitFor("the install setting") { shadowOf(about).nextStartedActivityForResult?.also { ask = it } != null }
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask!!.intent.action)
        assertEquals(UpdateHelper.REQUEST_INSTALL_PERMISSION, ask!!.requestCode)

        // Allowed there, the downloaded package goes to the installer.
        shadowOf(about.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(about).receiveResult(ask!!.intent, Activity.RESULT_OK, null)
        val install = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.dorlalio.drivers.fileprovider", install.data!!.authority)
        // The file provider path of the downloaded package.
        assertEquals("/app/update.apk", install.data!!.path)
        // The file at app/update.apk under the external files directory holds exactly the served
        // bytes.
        assertArrayEquals(apk, File(about.getExternalFilesDir(null), "app/update.apk").readBytes())
    }

    @Test
    fun aForcedUpdateCannotBeSkipped() {
        newVersion(force = true)
        val (_, dialog) = checkForUpdate()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.updateVersionSkip).visibility)
        // Not cancelable, so back or a tap outside cannot close it.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
