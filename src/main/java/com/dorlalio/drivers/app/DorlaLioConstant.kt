package com.dorlalio.drivers.app

import com.dorlalio.drivers.bean.common.LanguageBean

/**
 * App-wide constants: the languages the app has texts for, in order of preference.
 */
object DorlaLioConstant {

    val supportLanguage: Collection<String?> = listOf("zh_cn", "en_us", "km_kh", "lo_la")

    /** Used when the server gave no language list. */
    val defaultLanguageList: List<LanguageBean> = supportLanguage.map { LanguageBean(it) }
}
