package com.dorlalio.drivers

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.module.policy.PrivacyPolicyDialog
import com.dorlalio.stub.server.StandInServer
import org.robolectric.RuntimeEnvironment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (`mvn -q test-compile exec:java@start`): starts the seeded server stand-in and
 * points the app at it, starts the app under Robolectric from the manifest's launcher activity, agrees to the
 * privacy policy, follows the screens it opens, prints the one showing and saves its screenshot to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        /** Runs before the Application starts, so its first requests already go to the stand-in. */
        @BeforeClass
        @JvmStatic
        fun pointAtServer() {
            System.setProperty(DorlaLioApiHelper.SERVER_PROPERTY, StandInServer.startWithSeed())
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        while (true) {
            // A screen may open the next one once its requests answer: wait up to 3 s for it.
            var next: Intent? = null
            val end = System.currentTimeMillis() + 3_000
            while (next == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                (ShadowDialog.getLatestDialog() as? PrivacyPolicyDialog)?.takeIf { it.isShowing }
                    ?.findViewById<android.view.View>(R.id.commonConfirmConfirm)?.performClick()
                next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
                if (next == null) Thread.sleep(20)
            }
            next ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Showing: ${activity.javaClass.name}; screenshot: ${file.absolutePath}")
    }
}
