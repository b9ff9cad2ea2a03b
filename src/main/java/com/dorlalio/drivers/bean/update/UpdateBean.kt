/*
 * Holds the server's update reply: the upgrade level, the download link, pre-download settings and
 * forced-update versions. The new-version and forced-update flags come only from cal_upgrade.
 * Version checks call AppUtils for the running app's version name and normalize both sides with
 * formatVersionStr. They then compare the results as plain strings, relying on the two-digit zero
 * padding to order versions.
 */
package com.dorlalio.drivers.bean.update

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.utils.toIntValue

class UpdateBean {

    // 下载地址
    var download_url: String? = null


    //////////////// 版本更新 ////////////////
    // cal_upgrade 1 版本更新提示，2 强制更新
    var cal_upgrade = 0

    // 版本更新 更新版本
    var version: String? = null

    // 版本更新 升级提示
    var upgrade: String? = null

    // 版本更新 是否需要更新
    var check_upgrade = 1

    /**
     * Any positive cal_upgrade counts as a new version, so both 1 (prompt) and 2 (forced) are
     * true. The default of 0 means no update.
     */
    val isHasNewVersion: Boolean
        get() = cal_upgrade > 0

    /**
     * 有新版本时是否弹窗提示
     */
    val isShowDialogWhenHasNewVersion: Boolean
        get() {
            return isHasNewVersion
        }


    ////////////////试运行////////////////
    // 试运行 更新版本
    var force_version: String? = null

    // 强制更新的版本号
    var force_upgrade_version: String? = null

    // 强制更新标记
    var force_upgrade = 0

    // 是否按版本强制更新
    var is_force_with_version = 0

    /**
     * Returns false when either version is empty. Otherwise it returns true when the current
     * version is at or below force_upgrade_version: current 1.2.3 → "010203" and force 1.2.10 →
     * "010210", and "010203" <= "010210" is true.
     */
    private fun currentVersionLowerThanForceUpdateVersion(): Boolean {
        if (TextUtils.isEmpty(
                        force_upgrade_version)) { // 强制更新版本号为空时，直接返回false
            return false
        }
        val current = AppUtils.getAppVersionName()
        if (TextUtils.isEmpty(current)) {
            return false
        }
        val formatCurrent = formatVersionStr(current)
        val formatVersion = formatVersionStr(force_upgrade_version!!)
        return formatCurrent <= formatVersion
    }

    /**
     * Requires an exact match after normalization, so "1.2.3-Pre" equals a force_version of
     * "1.2.3".
     */
    private fun chooseVersionThanForceUpdateVersion(): Boolean {
        if (TextUtils.isEmpty(
                        force_version)) { // 当前最新版本号为null时，直接返回false
            return false
        }
        val current = AppUtils.getAppVersionName()
        if (TextUtils.isEmpty(current)) {
            return false
        }
        val formatCurrent = formatVersionStr(current)
        val formatVersion = formatVersionStr(force_version!!)
        return formatCurrent == formatVersion
    }

    /**
     * 是否强制更新
     */
    val isForceUpdate: Boolean
        get() = cal_upgrade == 2


    fun getBigVersion(version: String): String {
        val versionArray = version.split(".").toTypedArray()
        if (versionArray.size >= 3) {
            return versionArray[0] + "." + versionArray[1] + "." + versionArray[2]
        }
        return version
    }


    /**
     * 获取下载地址
     */
    val downloadUrl: String?
        get() = download_url
    ////////////////试运行////////////////

    //是否开启预下载
    var pre_down: Int = 0
    //预下载地址
    var pre_down_url: String? = null
    //预下载版本
    var pre_down_ver: String? = null

    val isOpenPreDownload: Boolean
        get() = pre_down == 1


    val isHasNewPreVersion: Boolean
        get() = isNewVersion(pre_down_ver)

    /**
     * The comparison is strict, so an equal version is not new. An empty current or candidate
     * version gives false. Example: "1.2.9" → "010209" is below "1.3" → "0103", so 1.3 counts as
     * newer.
     */
    private fun isNewVersion(newVer: String?): Boolean {
        val current = AppUtils.getAppVersionName()
        if (!TextUtils.isEmpty(current)
                && !TextUtils.isEmpty(newVer)) {
            val formatCurrent = formatVersionStr(current)
            val formatVersion = formatVersionStr(newVer!!)
            if (formatCurrent < formatVersion) {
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
            // Without this padding the string comparison would rank "1.10" below "1.9". With it,
            // "0110" is correctly above "0109".
            if (toIntValue(versionItem) < 10) {
                versionItem = "0$versionItem"
            }
            buffer.append(versionItem)
        }
        return buffer.toString()
    }

}
