package com.dorlalio.drivers.bean.common

class LanguageBean() {
    var locale: String? = null

    /**
     * The no-arg constructor leaves locale null; this one sets it directly.
     */
    constructor(locale: String?) : this() {
        this.locale = locale
    }
}
