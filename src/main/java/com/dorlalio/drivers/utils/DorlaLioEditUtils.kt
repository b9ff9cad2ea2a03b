/*
 * Installs an input filter on a text view that rejects any typed or pasted chunk containing a
 * character from the CJK, full-width or general punctuation Unicode blocks.
 */
package com.dorlalio.drivers.utils

import android.text.InputFilter
import android.widget.TextView
import java.lang.Character.UnicodeBlock

/**
 * 输入框过滤中文
 */
object DorlaLioEditUtils {


    fun filterChinese(v: TextView?) {
        // Assigning a new array replaces every filter already on the view, such as a length limit.
        // The whole incoming chunk becomes "" if any one character matches, so pasting "ab中"
        // inserts nothing.
        v?.filters = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    if (source != null && isChinese(source.toString())) "" else source
                })
    }

    private fun isChinese(strName: String): Boolean {
        return strName.toCharArray().any { isChinese(it) }
    }

    private fun isChinese(c: Char): Boolean {
        val ub = UnicodeBlock.of(c)
        // 判断是否为中日韩文字、符号及全角字符
        return ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
            || ub === UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || ub === UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
            || ub === UnicodeBlock.GENERAL_PUNCTUATION
    }
}
