/*
 * Shows whether the app's notifications are enabled, and opens the system notification settings
 * when the row is tapped. The status is read in onResume, so coming back from settings refreshes
 * the label and the hint.
 */
package com.dorlalio.drivers.module.settings.activity

import android.content.Context
import android.content.Intent

import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityPermissionSetBinding
import com.dorlalio.drivers.module.settings.SettingsContract
import com.dorlalio.drivers.module.settings.SettingsPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.utils.visible

class PermissionsSetActivity : DorlaLioActivity<SettingsContract.Presenter, ActivityPermissionSetBinding>(),
    SettingsContract.View {

    override fun createPresenter(): SettingsContract.Presenter {
        return SettingsPresenter(this)
    }

    override fun createViewBinding(): ActivityPermissionSetBinding {
        return ActivityPermissionSetBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()

        setTitleValue(R.string.permission_setting)

        //设置通知权限
        viewBinding?.llPermissionSetting?.setOnClickListener {
            DorlaLioUtils.openNotificationSettings(this)
        }

    }

    override fun onResume() {
        super.onResume()
        // The label reads "opened" when notifications are on and otherwise prompts to go to
        // settings. tvStatus is shown only in the disabled case, so the two views always reflect
        // the same check.
        viewBinding?.tvPermissionSet?.text =
            if (DorlaLioUtils.isNotificationEnabled(this)) toResString(R.string.permission_opened) else toResString(R.string.go_settings)
        viewBinding?.tvStatus?.visible(!DorlaLioUtils.isNotificationEnabled(this))

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PermissionsSetActivity::class.java)
            context.startActivity(intent)
        }
    }
}
