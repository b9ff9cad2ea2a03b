/*
 * Stores IM token data as one Gson JSON string under a single preference key. saveImToken reads
 * the current record or starts a new one, updates the token and its save time, and writes the
 * record back. getImCacheData returns null when the string is missing, empty or fails to parse, so
 * callers treat bad data the same as no data.
 */
package com.dorlalio.drivers.module.im.helper

import com.dorlalio.drivers.bean.im.IMCacheData
import com.dorlalio.takeaway.libs.utils.EGetSSPUtils
import com.google.gson.Gson

object IMBusinessHelper {

    private const val IM_SP_KEY_CACHE_DATA = "im_key_cache_data_value"

    /**
     * 保存 IM token
     */
    fun saveImToken(token: String?, refreshToken: String? = null) {
        val imCacheData = getImCacheData() ?: IMCacheData()
        // A null or empty token clears the token and resets token_time to 0.
        if (token == null || token.isEmpty()) {
            imCacheData.token = null
            imCacheData.token_time = 0L
        } else {
            imCacheData.token = token
            imCacheData.token_time = System.currentTimeMillis()
        }
        // refresh_token is overwritten on every call, so leaving it out clears any stored refresh
        // token.
        imCacheData.refresh_token = refreshToken
        saveImCacheData(imCacheData)
    }

    /**
     * 获取 IM token 验证是否过期
     */
    fun getValidImToken(): String? {
        // Null when nothing is stored; otherwise validity is decided by IMCacheData.getValidToken.
        return getImCacheData()?.getValidToken()
    }

    fun getImCacheData(): IMCacheData? {
        val value = EGetSSPUtils.getString(IM_SP_KEY_CACHE_DATA)
        if (value.isNullOrEmpty()) {
            return null
        }
        var cacheData: IMCacheData? = null
        try {
            cacheData = Gson().fromJson(value, IMCacheData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cacheData
    }

    private fun saveImCacheData(imCacheData: IMCacheData?) {
        // A null record removes the key rather than writing JSON for null.
        if (imCacheData == null) {
            deleteAllCacheData()
            return
        }
        EGetSSPUtils.put(IM_SP_KEY_CACHE_DATA, Gson().toJson(imCacheData))
    }

    fun deleteAllCacheData() {
        try {
            EGetSSPUtils.remove(IM_SP_KEY_CACHE_DATA)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
