/*
 * Main and secondary text, plus matched-substring info for the main text.
 */
package com.dorlalio.drivers.bean.common

class StructureFormatBean {
    var main_text: String? = null
    var secondary_text: String? = null
    var main_text_matched_substrings: List<MatchInfoBean>? = null
}
