/*
 * Lets the user pick one of the installed map apps and sends it a destination. toLocalMap asks
 * MapLocalHelper for the installed map labels and shows them in a BottomTopDialog. When the user
 * taps a label, it is compared with the entries of the local_map_list string array to choose which
 * MapLocalHelper launcher to call. Each launcher gets 0.0, 0.0 and null as origin, and the
 * address's lat, lng and address text as destination. The Activity supplies both the dialog's host
 * and the resources used for matching.
 */
package com.dorlalio.drivers.module.location.navigation

import android.app.Activity
import android.app.Dialog
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.address.AddressInfo
import com.dorlalio.drivers.module.location.MapLocalHelper
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.takeaway.libs.dialog.BottomTopDialog

object NavigationHelper {

    /**
     * 跳转第三方地图
     */
    @Suppress("DEPRECATION")
    fun toLocalMap(activity: Activity, addressInfo: AddressInfo?) {
        // A null address returns quietly, with no toast and no dialog.
        if (addressInfo == null) return
        val localMap: List<String> = MapLocalHelper.getLocalMapList()
        // An empty label list shows the install-a-map toast instead of an empty dialog.
        if (localMap.isEmpty()) {
            showToast(R.string.toast_install_map)
        } else {
            // The dialog shows the labels from getLocalMapList, and onClick passes back the tapped
            // label as item.
            val dialog = BottomTopDialog(activity, localMap.toTypedArray())
            dialog.setPositionClick(object : BottomTopDialog.OnDialogClick {
                override fun onClick(item: String, dialog: Dialog) {
                    dialog.dismiss()
                    // Branches are picked by string equality with local_map_list entries 0 to 4,
                    // so the order of that array decides the app. For example, a label equal to
                    // entry 1 calls openBaiDuNavi. A label matching no entry only dismisses the
                    // dialog, because there is no else branch.
                    when (item) {
                        activity.resources.getStringArray(R.array.local_map_list)[0] -> {
                            // Every branch passes the same arguments: origin is always 0.0, 0.0
                            // and null, and only the destination comes from addressInfo.
                            MapLocalHelper.openGoogleMap(
                                activity,
                                0.0,
                                0.0,
                                null,
                                addressInfo.lat,
                                addressInfo.lng,
                                addressInfo.address
                            )
                        }
                        activity.resources.getStringArray(R.array.local_map_list)[1] -> {
                            MapLocalHelper.openBaiDuNavi(
                                activity,
                                0.0,
                                0.0,
                                null,
                                addressInfo.lat,
                                addressInfo.lng,
                                addressInfo.address
                            )
                        }
                        activity.resources.getStringArray(R.array.local_map_list)[2] -> {
                            MapLocalHelper.openTencentMap(
                                activity,
                                0.0,
                                0.0,
                                null,
                                addressInfo.lat,
                                addressInfo.lng,
                                addressInfo.address
                            )
                        }
                        activity.resources.getStringArray(R.array.local_map_list)[3] -> {
                            MapLocalHelper.openGaoDeNavi(
                                activity,
                                0.0,
                                0.0,
                                null,
                                addressInfo.lat,
                                addressInfo.lng,
                                addressInfo.address
                            )
                        }
                        activity.resources.getStringArray(R.array.local_map_list)[4] -> {
                            MapLocalHelper.openWazeMap(
                                activity,
                                0.0,
                                0.0,
                                null,
                                addressInfo.lat,
                                addressInfo.lng,
                                addressInfo.address
                            )
                        }
                    }
                }
            })
            dialog.show()
        }
    }
}
