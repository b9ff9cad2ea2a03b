/*
 * Keeps a fixed table of map app package names whose indexes line up with the
 * R.array.local_map_list labels. getLocalMapList filters those labels by whether each package is
 * installed. Each open function builds that app's navigation URI and hands it to open together
 * with the matching package.
 */
package com.dorlalio.drivers.module.location

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.utils.showToast

/**
 * 本机已安装的地图应用与导航跳转。The labels are R.array.local_map_list in its order: Google,
 * Baidu, Tencent, Gaode, Waze.
 */
object MapLocalHelper {

    private val packages = arrayOf(
        "com.google.android.apps.maps",
        "com.baidu.BaiduMap",
        "com.tencent.map",
        "com.autonavi.minimap",
        "com.waze"
    )

    /**
     * Labels of the installed map apps only.
     */
    fun getLocalMapList(): List<String> {
        val labels = DorlaLioApplication.getApplicationObj().resources.getStringArray(R.array.local_map_list)
        // Labels keep their array order. If only the packages at index 1 and 4 are installed, the
        // result holds just those two labels.
        return labels.filterIndexed { index, _ -> AppUtils.isAppInstalled(packages[index]) }
    }

    fun openGoogleMap(activity: Activity, sLat: Double, sLng: Double, sName: String?, dLat: Double?, dLng: Double?, dName: String?) {
        open(activity, "google.navigation:q=$dLat,$dLng", packages[0])
    }

    fun openBaiDuNavi(activity: Activity, sLat: Double, sLng: Double, sName: String?, dLat: Double?, dLng: Double?, dName: String?) {
        // A null destination name becomes an empty string before encoding, so the URI always
        // carries a name parameter.
        open(activity, "baidumap://map/direction?destination=latlng:$dLat,$dLng|name:${Uri.encode(dName ?: "")}&coord_type=gcj02&mode=driving", packages[1])
    }

    fun openTencentMap(activity: Activity, sLat: Double, sLng: Double, sName: String?, dLat: Double?, dLng: Double?, dName: String?) {
        open(activity, "qqmap://map/routeplan?type=drive&to=${Uri.encode(dName ?: "")}&tocoord=$dLat,$dLng", packages[2])
    }

    fun openGaoDeNavi(activity: Activity, sLat: Double, sLng: Double, sName: String?, dLat: Double?, dLng: Double?, dName: String?) {
        open(activity, "amapuri://route/plan/?dlat=$dLat&dlon=$dLng&dname=${Uri.encode(dName ?: "")}&dev=0&t=0", packages[3])
    }

    fun openWazeMap(activity: Activity, sLat: Double, sLng: Double, sName: String?, dLat: Double?, dLng: Double?, dName: String?) {
        open(activity, "https://waze.com/ul?ll=$dLat,$dLng&navigate=yes", packages[4])
    }

    private fun open(activity: Activity, uri: String, packageName: String) {
        try {
            // setPackage limits the intent to that one app, so no other app or browser handles it.
            // When the app is missing, startActivity throws ActivityNotFoundException and the user
            // sees a toast instead of a crash.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.tip_app_not_install)
        }
    }
}
