package com.dorlalio.library.base.utils

object HttpUrlUtils {

    /** Whether [url] is an http or https address. */
    @JvmStatic
    fun isHttpUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    /** Whether [url] names a local file (file:// or an absolute path). */
    @JvmStatic
    fun isFileUrl(url: String?): Boolean =
        url != null && (url.startsWith("file://", true) || url.startsWith("/"))
}
