/*
 * Shows a permissions screen with one row per runtime permission (foreground service, location,
 * camera, audio recording, storage, phone state) plus a battery row that opens a web page. Each
 * permission row is marked by the matching has* check. Tapping a row either asks for the missing
 * permission or opens the app settings page. Requests go through the base activity with this class
 * as the PermissionListener. A grant re-reads every row via updateUI, and a denial sends the user
 * to app settings. The has* checks are the only source of permission state, used both by the click
 * handlers and by updateUI.
 */
package com.dorlalio.drivers.module.settings.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityPermissionListBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.settings.SettingsContract
import com.dorlalio.drivers.module.settings.SettingsPresenter
import com.dorlalio.drivers.module.webview.WebViewActivity
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible
import com.dorlalio.library.base.listener.PermissionListener
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.base.utils.GpsPermissionUtil

class PermissionsListActivity : DorlaLioActivity<SettingsContract.Presenter, ActivityPermissionListBinding>(),
    SettingsContract.View, PermissionListener {

    override fun initLogic() {
        super.initLogic()

        setTitleValue(R.string.personan_permission)
        updateUI()
        initListTitle()

        // The battery row only opens a web page and shows no granted state.
        viewBinding?.powerView?.setOnClickListener { WebViewActivity.start(this, BusinessHelper.batteryUrl) }
        viewBinding?.powerView?.setRightINVisible()

        //后台服务权限
        viewBinding?.backView?.setOnClickListener {
            // If the permission is already granted, the tap opens the app settings page instead of
            // asking again. Otherwise the result arrives in onGranted or onDenied. The other rows
            // below follow the same pattern.
            if (hasForeground()) {
                CommonUtils.openAppSettings(this, 17)
            } else {
                requestPermission(arrayOf(Manifest.permission.FOREGROUND_SERVICE), this)
            }
        }
        //定位权限
        viewBinding?.locationView?.setOnClickListener {
            if (hasLocation()) {
                CommonUtils.openAppSettings(this, 17)
            } else {
                // Location uses the base activity's dedicated location request rather than
                // requestPermission, but reports back to the same listener.
                requestLocationPermission(this)
            }
        }
        //拍照权限
        viewBinding?.cameraView?.setOnClickListener {
            if (hasCamera()) {
                CommonUtils.openAppSettings(this, 17)
            } else {
                requestPermission(arrayOf(Manifest.permission.CAMERA), this)
            }
        }
        //录音权限
        viewBinding?.videoView?.setOnClickListener {
            if (hasVideo()) {
                CommonUtils.openAppSettings(this, 17)
            } else {
                requestPermission(arrayOf(Manifest.permission.RECORD_AUDIO), this)
            }
        }
        //储存权限
        viewBinding?.storageView?.setOnClickListener {
            if (hasStorageView()) {
                CommonUtils.openAppSettings(this, 17)
            } else {
                // Both storage permissions are requested together. hasStorageView needs both, so
                // the row stays ungranted if either one is refused.
                requestPermission(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    ), this
                )
            }
        }
        //IMSI权限
        viewBinding?.imsiView?.setOnClickListener {
            if (hasIMSI()) {
                CommonUtils.openAppSettings(this, 17)
            } else {
                requestPermission(arrayOf(Manifest.permission.READ_PHONE_STATE), this)
            }
        }
    }

    /**
     * Builds the list header from two strings and colours only the first part grey. For example,
     * if title1 is 5 characters long, the span covers indices 0 to 4. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge of that range uncoloured.
     */
    private fun initListTitle() {
        val title1 = toResString(R.string.permission_title)
        val title2 = getString(R.string.permission_title2)
        val titleFull = SpannableStringBuilder(title1 + title2)
        titleFull.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_8C8C8C)),
            0,
            title1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding?.tvListTitle?.text = titleFull
    }

    private fun updateUI() {
        // This runs from initLogic, onResume and onGranted, so changes made in system settings
        // show up when the user returns.
        viewBinding?.backView?.setAble(hasForeground())

        viewBinding?.locationView?.setAble(hasLocation())

        viewBinding?.cameraView?.setAble(hasCamera())

        viewBinding?.videoView?.setAble(hasVideo())

        viewBinding?.storageView?.setAble(hasStorageView())

        // The phone-state row and its divider use the same condition, so they appear or disappear
        // together, only below API 29. setAble still runs on the row when it is hidden.
        viewBinding?.imsiView?.visible(Build.VERSION.SDK_INT < 29)
        viewBinding?.imisLine?.visible(Build.VERSION.SDK_INT < 29)
        viewBinding?.imsiView?.setAble(hasIMSI())
    }

    /**
     * Delegates to GpsPermissionUtil, while every other check queries a single permission
     * directly.
     */
    fun hasLocation(): Boolean {
        return GpsPermissionUtil.isLocationPermissionOpen(this)
    }

    fun hasCamera(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasVideo(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only when both storage permissions are granted.
     */
    fun hasStorageView(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasIMSI(): Boolean {
        // ActivityCompat inherits checkSelfPermission from ContextCompat, so this behaves like the
        // ContextCompat checks above.
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasForeground(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.FOREGROUND_SERVICE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDenied(permissions: List<String>) {
        // Any denial sends the user to the app settings page instead of requesting again. onResume
        // then refreshes the rows on return.
        CommonUtils.openAppSettings(this, 17)
    }

    override fun onGranted() {
        // Re-reads every row, not just the one that was requested.
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PermissionsListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): SettingsContract.Presenter {
        // Passes this activity as the SettingsContract.View that the presenter reports to.
        return SettingsPresenter(this)
    }

    override fun createViewBinding(): ActivityPermissionListBinding {
        return ActivityPermissionListBinding.inflate(layoutInflater)
    }

}
