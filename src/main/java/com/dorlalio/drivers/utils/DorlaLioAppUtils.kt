/*
 * Reads build details from the application object and the manifest meta-data, then builds a
 * multi-line device and build report. Channel and build time come from named meta-data keys, and
 * the channel checks compare that value with fixed names. The report adds push, device and user
 * IDs from DorlaLioUtils, plus the server version passed in.
 */
package com.dorlalio.drivers.utils

import android.content.pm.PackageManager
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.bean.common.DevVersion
import com.dorlalio.drivers.bean.push.PushInfoBean
import com.dorlalio.drivers.http.DorlaLioApiHelper

/**
 * 应用相关工具类
 */
object DorlaLioAppUtils {

    /**
     * 获取包名
     */
    fun getPackageName():String{
        return DorlaLioApplication.applicationObj.packageName
    }

    /**
     * 获取Meta信息
     */
    fun getMetaValueByName(name: String): String? {
        return try {
            val application = DorlaLioApplication.applicationObj
            // A missing meta-data bundle makes getString throw, which is caught below. A missing
            // key gives null.
            val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val metaData = info.metaData
             metaData.getString(name)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 渠道，是否为Google渠道
     */
    fun isGoogleChannel(): Boolean {
        return "google" == getChannelValue()
    }

    /**
     * 渠道，是否为华为渠道
     */
    fun isHuaweiChannel(): Boolean {
        return "huawei" == getChannelValue()
    }

    /**
     * 渠道名字
     */
    fun getChannelValue(): String {
        // If the channel key is absent or unreadable, "Default" is returned, so neither channel
        // check matches.
        return getMetaValueByName("DorlaLio_CHANNEL")?: "Default"
    }

    /**
     * 构建时间
     */
    fun getBuildTime(): String? {
        return getMetaValueByName("DorlaLio_BUILD_TIME")
    }

    /**
     * 设备信息
     */
    fun buildDevInfo(devVersion: DevVersion?): String {
        // Lines are joined with "\r\n"; a null build time is written as the text "null" by
        // StringBuffer.append.
        val info = StringBuffer()
        val channel = getChannelValue()
        val buildTime = getBuildTime()
        info.append("channel = ").append(channel).append("\r\n")
                .append("build time = ").append(buildTime).append("\r\n")
                .append(getPackageName()).append( if (DorlaLioApiHelper.isDevEnvironment()) "【开发】" else "【测试】")
                .append("\r\n")
                .append("RegisterId = ").append(DorlaLioUtils.getPushId(PushInfoBean.PUSH_TYPE_JG))
                .append("\r\n")
                .append("deviceId = ").append(DorlaLioUtils.getUUID())
                .append("\r\n")
                .append("uuid = ").append(DorlaLioUtils.getUid())

        // When the server version request failed (null devVersion), the server line shows a
        // failure message instead of "env | version".
        if (devVersion!=null) {

            info.append("\r\n")
                    .append("服务端信息 = ").append(devVersion.env).append(" | ").append(devVersion.version)
        }else info.append("\r\n").append("服务端信息 = ").append("请求失败!!!")

        info.append("\r\n")
                .append("<--长按复制token、uuid、设备ID、RegisterId-->")

        return info.toString()
    }
}
