package com.dorlalio.library.base.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

/**
 * Switches the language (and font scale) a context shows.
 */
object LanguageUtils {

    /**
     * Applies [locale] and, when given, [fontScale] to the context's resources.
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("DEPRECATION")
    fun updateLanguage(context: Context, locale: Locale, fontScale: Float? = null) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        if (fontScale != null) config.fontScale = fontScale
        Locale.setDefault(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * A context showing [locale], for Activity.attachBaseContext.
     */
    @JvmStatic
    fun wrapContext(context: Context, locale: Locale): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /** The language the device is set to. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSystemLanguage(): Locale = Resources.getSystem().configuration.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) it.locales[0] else it.locale
    }

    /** Resources reading strings in [locale], leaving the context unchanged. */
    @JvmStatic
    fun getResourcesByLocale(context: Context, locale: Locale): Resources =
        wrapContext(context, locale).resources
}
