package com.dorlalio.library.base.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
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
        config.setLocales(LocaleList(locale))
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
        config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config)
    }

    /** The language the device is set to. */
    @JvmStatic
    fun getSystemLanguage(): Locale = Resources.getSystem().configuration.locales[0]

    /** Resources reading strings in [locale], leaving the context unchanged. */
    @JvmStatic
    fun getResourcesByLocale(context: Context, locale: Locale): Resources =
        wrapContext(context, locale).resources
}
