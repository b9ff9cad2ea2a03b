package com.dorlalio.drivers

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * Inflates every view-binding class through its static inflate, with the app theme, so a missing or wrongly
     * typed view in its layout fails. Bindings still in the pom's left-out list (their custom views are not in
     * the build yet) are skipped, and only those.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val pom = File("pom.xml").readText()
        val leftOut = pom.substring(pom.indexOf("LEFT-OUT-BEGIN"), pom.indexOf("LEFT-OUT-END"))
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/dorlalio/drivers/databinding").list()!!.map { it.removeSuffix(".java") }
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names.sorted()) {
            if ("databinding/$name.java" in leftOut) continue
            val type = Class.forName("com.dorlalio.drivers.databinding.$name")
            try {
                // A <merge> layout's binding inflates into a parent: inflate(LayoutInflater, ViewGroup).
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                    ?.invoke(null, inflater)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                (binding as ViewBinding).root
                inflated++
            } catch (e: Exception) {
                failures += "$name: ${e.cause ?: e}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        assertTrue(inflated > 0)
    }

    @Test
    fun chineseLocaleShowsChineseStrings() {
        val app = RuntimeEnvironment.getApplication()
        val config = Configuration(app.resources.configuration)
        config.setLocale(Locale.SIMPLIFIED_CHINESE)
        assertEquals("设置", app.createConfigurationContext(config).getString(R.string.title_settings))
        config.setLocale(Locale("km"))
        assertEquals("Settings", app.createConfigurationContext(config).getString(R.string.title_settings))
    }
}
