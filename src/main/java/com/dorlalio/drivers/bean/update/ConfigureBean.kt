/*
 * Holds the map switch and its target version, and decides whether that map is enabled. hasGdMap
 * needs is_gd_map equal to 1 and the running app's version name equal to gd_version. Both versions
 * are first normalized by formatVersionStr, so builds that differ only by a "-Beta" or "-Pre"
 * suffix count as the same version.
 */
package com.dorlalio.drivers.bean.update

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.utils.toIntValue

class ConfigureBean {

    // 地图配置
    var is_gd_map = 0
    var gd_version: String? = null

    /**
     * 是否设置高德地图
     * 开关打开且当前应用版本与 gd_version 一致时生效
     */
    fun hasGdMap(): Boolean {
        if (is_gd_map == 1 && isHuaweiVersion()) {
            return true
        }
        return false
    }


    /**
     * Returns false when either version name is empty. Otherwise it compares the normalized
     * strings for exact equality.
     */
    private fun isHuaweiVersion(): Boolean {
        val current = AppUtils.getAppVersionName()
        if (!TextUtils.isEmpty(current) && !TextUtils.isEmpty(
                        gd_version)) {
            val formatCurrent = formatVersionStr(current)
            val formatVersion = formatVersionStr(
                    gd_version!!)
            if (formatCurrent == formatVersion) {
                return true
            }
        }
        return false
    }

    // 去掉 -Beta / -Pre 后缀，每段不足两位补 0 后拼接
    private fun formatVersionStr(version: String): String {
        var version = version
        val buffer = StringBuilder()
        version = version.replace("-Beta", "")
        version = version.replace("-Pre", "")
        val versionArray = version.split(".")
                .toTypedArray()
        for (segment in versionArray) {
            var versionItem = segment
            // Single-digit segments get a leading zero, so "1.2.10" becomes "01"+"02"+"10" =
            // "010210".
            if (toIntValue(versionItem) < 10) {
                versionItem = "0$versionItem"
            }
            buffer.append(versionItem)
        }
        return buffer.toString()
    }
}
