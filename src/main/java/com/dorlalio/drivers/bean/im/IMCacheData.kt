/*
 * Caches an IM token with its refresh token, and hands the token out only while it is under thirty
 * minutes old.
 */
package com.dorlalio.drivers.bean.im

class IMCacheData {
    var token: String? = null

    var refresh_token: String? = null
    var token_time: Long = 0

    fun getTokenValue(): String? {
        return token
    }

    fun getValidToken(): String? {
        val tokenValue = getTokenValue()
        if (tokenValue.isNullOrEmpty()) {
            return null
        }
        val currentTimeValue = System.currentTimeMillis()
        val cachedTimeValue = token_time
        // Milliseconds since token_time; with token_time still 0 the gap spans the whole epoch, so
        // the token counts as expired.
        val isTokenValid = (currentTimeValue - cachedTimeValue) < TOKEN_VALID_TIME
        return if (isTokenValid) tokenValue else null
    }

    companion object {
        const val CACHE_TOKEN: Boolean = true

        //Token有效期半小时
        const val TOKEN_VALID_TIME: Double = 30 * 60 * 1000.0
    }
}
