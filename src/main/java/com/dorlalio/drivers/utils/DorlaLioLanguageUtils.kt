/*
 * Keeps the chosen UI language as a code such as "en_us" under the key "language" in a private
 * SharedPreferences file named after the package. It maps that code to a Locale and applies it
 * through LanguageUtils. The stored code and the system locale are also mapped to country calling
 * codes. Saving and then updating must happen in that order, because the update reads the stored
 * value back.
 */
package com.dorlalio.drivers.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.library.base.utils.LanguageUtils
import java.util.Locale

/**
 * 语言工具类
 */
object DorlaLioLanguageUtils {
    /**
     * "zh_cn", null and any unknown code fall back to simplified Chinese.
     */
    fun getLocaleByLanguage(language: String?): Locale {
        return when (language) {
            "en_us" -> Locale.ENGLISH
            "km_kh" -> Locale("km")
            "lo_la" -> Locale("lo")
            else -> Locale.SIMPLIFIED_CHINESE
        }
    }

    /**
     * 保存语言到SharedPreferences
     */
    fun saveLanguage(context: Context, language: String) {
        // apply() writes in the background but updates the in-memory value at once, so the read
        // that follows sees the new code.
        context.getSharedPreferences(context.packageName, 0).edit().putString("language", language).apply()
    }

    /**
     * 保存语言并更新语言
     */
    fun updateLocaleLanguage(context: Context, language: String) {
        saveLanguage(context, language)
        updateLocaleLanguage(context)
    }

    /**
     * 根据SharedPreferences语言更新语言
     */
    fun updateLocaleLanguage(context: Context) {
        val locale = getLanguageLocale(context)
        LanguageUtils.updateLanguage(context, locale)
    }

    /**
     * 获取需要应用的语言
     */
    fun getLanguageLocale(context: Context): Locale {
        val language = context.getSharedPreferences(context.packageName, 0).getString("language", "zh_cn")
        return getLocaleByLanguage(language)
    }

    /**
     * language: en_us，zh_cn
     */
    fun getLanguage(): String {
        var context: Context
        try {
            // Prefers the top activity and falls back to the application object when there is none
            // or the lookup throws; both read the same preferences file.
            context = ActivityUtils.getTopActivity() ?: DorlaLioApplication.applicationObj
        } catch (e: Exception) {
            context = DorlaLioApplication.applicationObj
        }
        return getLanguage(context)
    }

    /**
     * language: en_us，zh_cn
     */
    fun getLanguage(context: Context): String {
        return context.getSharedPreferences(context.packageName, 0).getString("language", "zh_cn")
            ?: "zh_cn"
    }

    /**
     *
     * language: en_us，zh_cn
     */
    fun getLanguage(context: Context, defaultLanguage: String?): String? {
        var language = context.getSharedPreferences(context.packageName, 0)
                .getString("language", null)
        // An empty stored string counts as unset, so defaultLanguage is returned instead.
        if (language.isNullOrEmpty()) language = defaultLanguage
        return language
    }

    /**
     * 手机系统的Language
     */
    fun getSystemLanguage(): String {
        val local = LanguageUtils.getSystemLanguage()
        val language = local.language
        // Only Khmer and Chinese map to their own codes; every other system language, including
        // Lao, becomes "en_us", so "lo_la" is never produced here.
        return when {
            language.isNullOrEmpty() -> {
                "en_us"
            }
            language.startsWith("km") -> {
                "km_kh"
            }
            language.startsWith("zh") -> {
                "zh_cn"
            }
            else -> {
                "en_us"
            }
        }
    }

    /**
     * 国家区号
     */
    fun getSystemLanguageCode(): Int {
        val local = LanguageUtils.getSystemLanguage()
        val language = local.language
        if (TextUtils.isEmpty(language)) return 0

        // Matches on the language prefix, not on the region, so "en" with any region gives 1.
        return when {
            language.startsWith("zh") -> {
                86
            }
            language.startsWith("en") -> {
                1
            }
            language.startsWith("km") -> {
                855
            }
            else -> 0
        }
    }

    /**
     * 获取国家区号
     *
     *
     * 86 中国
     * 855 柬
     * 1  美
     */
    fun getLanguageCode(): Int {
        val language = getLanguage()
        // The codes map to 86, 855 and 1; "lo_la" and unknown codes give 0.
        return when (language) {
            "zh_cn" -> {
                86
            }
            "km_kh" -> {
                855
            }
            "en_us" -> {
                1
            }
            else -> {
                0
            }
        }
    }


    fun getStringValueByLanguage(context: Context, strResId: Int, language: String): String {
        val locale = getLocaleByLanguage(language)
        // Resolves the string from resources built for the requested locale, so a language other
        // than the current one can be read.
        return LanguageUtils.getResourcesByLocale(context, locale).getString(strResId)
    }


    /**
     * 当前语言是否为中文
     */
    fun isCurrentZhLanguage(): Boolean = getLanguage() == "zh_cn"

    /**
     * 当前语言是否为英文
     */
    fun isCurrentENLanguage(): Boolean = getLanguage() == "en_us"
}
