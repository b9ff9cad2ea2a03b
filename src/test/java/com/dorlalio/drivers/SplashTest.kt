/*
 * Runs the splash screen through create, start and resume under Robolectric, and checks that its
 * window's decor view is shown.
 */
package com.dorlalio.drivers

import com.dorlalio.drivers.module.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherStartsAndShowsItsScreen() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(activity.window.decorView.isShown)
    }
}
