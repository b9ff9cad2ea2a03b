/*
 * Builds the settings screen for a rider passed in as the "data" Parcelable extra. It fills the
 * labels for language, version, vibration and work status, and routes each row's handler to
 * another screen or to a presenter call. Work status stays current while the screen is open:
 * onEvent receives SetEvent posts on the main thread, updates the held rider and redraws the
 * label, so a later tap on the work-status row forwards the changed rider. Logout goes through
 * SettingsPresenter, and update checks go through a lazily built UpdatePresenter.
 */
package com.dorlalio.drivers.module.settings.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.databinding.ActivitySettingsBinding
import com.dorlalio.drivers.module.destroy.DestroyAccountActivity
import com.dorlalio.drivers.module.language.LanguageSettingActivity
import com.dorlalio.drivers.module.settings.SettingsContract
import com.dorlalio.drivers.module.settings.SettingsPresenter
import com.dorlalio.drivers.module.update.UpdateContract
import com.dorlalio.drivers.module.update.UpdatePresenter
import com.dorlalio.drivers.utils.DataUploadHelper
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class SettingsActivity : DorlaLioActivity<SettingsContract.Presenter, ActivitySettingsBinding>(),
    SettingsContract.View, UpdateContract.UpdateView {
    /**
     * Read from the intent in initData and changed by onEvent; when the extra is absent it stays
     * null, and status events then only reach DorlaLioUtils and the label.
     */
    var rider: RiderBean? = null
    private val CODE_WORK_STATUS = 1
    private val CODE_LANGUAGE = 2

    /**
     * Built on first use, so it only exists after the version row has been tapped.
     */
    private val updatePresenter: UpdatePresenter by lazy { UpdatePresenter(this) }

    companion object {
        /**
         * The rider travels under the "data" key, the same key initData reads back.
         */
        fun start(context: Context, rider: RiderBean?) {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra("data", rider)
            context.startActivity(intent)
        }
    }

    override fun needEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): SettingsContract.Presenter {
        return SettingsPresenter(this)
    }

    override fun createViewBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.title_settings)

        // Language
        val language= DorlaLioLanguageUtils.getLanguage()
        // Only three language codes are matched, so any other value, for example "fr_fr", shows
        // the title_language_km label.
        val languageDesc= when (language) {
            "zh_cn" -> {  // 中文
                getString(R.string.title_language_cn)
            }
            "en_us" -> {  // 英文
                getString(R.string.title_language_en)
            }
            "lo_la" -> { // 老挝语
                getString(R.string.lo)
            }
            else -> { // （默认）柬埔寨语
                getString(R.string.title_language_km)
            }
        }

        viewBinding?.apply {
            slvVersion.item_describe = "2.2.4.20230410.1"
            slvLanguage.item_describe = languageDesc
        }


        // 震动开关
        viewBinding?.ivVibratorSwitch?.isChecked = DorlaLioUtils.getVibratorStatus()
        // Any change of the switch, on or off, opens the system details screen for this app; the
        // checked state shown comes from DorlaLioUtils.getVibratorStatus at setup.
        viewBinding?.ivVibratorSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            AppUtils.launchAppDetailsSettings()
        }

        // Overwrites the value set in the apply block above, so the row shows "v2.2.4".
        viewBinding?.slvVersion?.item_describe = "v" + "2.2.4"

        // Destroy
        viewBinding?.slvDestroy?.setOnClickListener{
            DestroyAccountActivity.start(this)
        }

    }

    override fun initData() {
        // Status 1 and 2 get their own labels, and every other value, such as 0 or 3, shows
        // offline; with no rider the label is left untouched.
        rider = intent.getParcelableExtra("data")
        rider?.let {
            when (it.status) {
                1 -> { // 在线
                    viewBinding?.slvWorkStatus?.item_describe = getString(R.string.online)
                }
                2 -> { // 忙碌
                    viewBinding?.slvWorkStatus?.item_describe = getString(R.string.busy)
                }
                else -> { // 离线
                    viewBinding?.slvWorkStatus?.item_describe = getString(R.string.offline)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SetEvent) {
        // Only events of type "single" are handled and others are ignored. The held rider is
        // updated so that WorkStatusActivity, opened again from here, starts from the new status,
        // and the status is also stored through DorlaLioUtils.saveWorkStatus.
        when (event.type) {
            "single" -> {
                rider?.status = event.status
                rider?.busy_type = event.busy_type
                DorlaLioUtils.saveWorkStatus(event.status)
                viewBinding?.slvWorkStatus?.apply {
                    when (event.status) {
                        1 -> { // 在线
                            this.item_describe = getString(R.string.online)
                        }
                        2 -> { // 忙碌
                            this.item_describe = getString(R.string.busy)
                        }
                        else -> { // 离线
                            this.item_describe = getString(R.string.offline)
                        }
                    }
                }
            }
        }
    }

    fun onGoToSetting(view: View) {
        AppUtils.launchAppDetailsSettings()
    }

    fun onWorkStatus(view: View) {
        WorkStatusActivity.start(this, rider)
    }

    fun onVersion(view: View) {
        // The fetched version info is passed straight to the update dialog.
        updatePresenter.requestVersionInfo(true, true, false) {
            updatePresenter.showUpdateVersionDialog(it, true)
        }
    }

    fun onLanguage(view: View) {
        LanguageSettingActivity.start(this)
    }

    fun onNotificationSettings(view: View) {
        PermissionsSetActivity.start(this)
    }


    fun onPermissionSetting(view: View) {
        PermissionsListActivity.start(this)
    }

    @Throws(JSONException::class)
    fun onLogout(view: View) {
        // Data is uploaded before the logout request is made; the screen closes and the local
        // logout runs only inside the presenter's callback.
        DataUploadHelper.uploadData(this, true, true)
        presenter.logout {
            finish()
            DorlaLioUtils.loginOut(this)
        }
    }

}
