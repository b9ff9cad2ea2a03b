/*
 * Builds the About screen, which shows the app's version and opens the agreement, privacy, about
 * and developer pages. The base activity gets its presenter from createPresenter and its layout
 * from createViewBinding, and initData then sets the title, the version text and every click
 * handler. The long-press toggle keeps its state in haveLogo between presses. An update check
 * builds its own UpdatePresenter for each tap. setDevVersion is public and fills an extra
 * description line that stays hidden until it is called.
 */
package com.dorlalio.drivers.module.main.about

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.DevVersion
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.push.PushInfoBean
import com.dorlalio.drivers.databinding.ActivityAboutUsBinding
import com.dorlalio.drivers.module.common.CommonContract
import com.dorlalio.drivers.module.common.dev.DevConfigActivity
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.main.MainContract
import com.dorlalio.drivers.module.main.MainPresenter
import com.dorlalio.drivers.module.update.UpdateContract
import com.dorlalio.drivers.module.update.UpdatePresenter
import com.dorlalio.drivers.module.webview.WebViewActivity
import com.dorlalio.drivers.utils.DorlaLioAppUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.toResString

class AboutUsActivity : DorlaLioActivity<MainContract.Presenter, ActivityAboutUsBinding>(),
    MainContract.MainView, UpdateContract.UpdateView,CommonContract.CommonBaseView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, AboutUsActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun createPresenter(): MainContract.Presenter {
        return MainPresenter(this)
    }

    override fun createViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }


    /**
     * The version label starts with the fixed string "v2.2.4", not the installed version name.
     */
    override fun initData() {
        setTitleValue(R.string.main_menu_about)
        get().tvVersionName.text = getString(R.string.current_version_s, "v2.2.4")
        // Long press on the logo toggles between the installed and the built-in version name
        viewBinding?.ivLogo?.setOnLongClickListener {
            // The first long press sets haveLogo to true and shows the installed version name from
            // AppUtils. The next press shows "v2.2.4" again, and the presses keep alternating like
            // this.
            haveLogo = !haveLogo
            val versionName = if (haveLogo)
                AppUtils.getAppVersionName()
            else
                "2.2.4"
            get().tvVersionName.text = getString(
                R.string.current_version_s,
                "v${versionName}"
            )
            // Returning false leaves the long press unconsumed.
            false
        }
        get().userAgreement.setOnClickListener {
            WebViewActivity.start(
                this,
                BusinessHelper.registerUrl,
                toResString(R.string.login_user_registration)
            )
        }
        get().privacy.setOnClickListener {
            WebViewActivity.start(
                this,
                BusinessHelper.privacyAgreement,
                toResString(R.string.register_policy_3)
            )
        }
        get().aboutUs.setOnClickListener {
            WebViewActivity.start(
                this,
                BusinessHelper.about,
                toResString(R.string.main_menu_about)
            )
        }
        get().update.setOnClickListener {
            requestUpdateVersion()
        }
        get().testConfig.setOnClickListener { openDevConfig() }
        get().testConfig.setOnLongClickListener { copyDebugInfo() }
    }

    // Copies session and device identifiers to the clipboard
    private fun copyDebugInfo(): Boolean {
        // Joins the token, uid, device id and the JG push register id into one line of key = value
        // pairs.
        val log = "token = ${DorlaLioUtils.getToken()}, uuid = ${DorlaLioUtils.getUid()}, deviceId = ${DorlaLioUtils.getUUID()}, RegisterId = ${DorlaLioUtils.getPushId(PushInfoBean.PUSH_TYPE_JG)}"
        DorlaLioUtils.copy(this, log, true)
        // Returning true consumes the long press, so the click that opens the dev config page does
        // not also run.
        return true
    }

    private fun openDevConfig() {
        DevConfigActivity.start(this)
    }

    /**
     * Holds the long-press toggle state. False means the fixed version string is showing.
     */
    var haveLogo = false
    /**
     * Required by MainView, but it does nothing on this screen.
     */
    override fun setUserInfo(data: Customer) {
    }

    override fun commonResult(what: Int, arg1: Any?, arg2: Any?) {

    }

    private fun requestUpdateVersion(){
        // A new presenter is built for each tap, so no update state carries over from one check to
        // the next.
        val mUpdatePresenter = UpdatePresenter(this)
        // The dialog flag is off, so the request shows no dialog of its own. The callback then
        // shows the update dialog itself with the returned bean.
        mUpdatePresenter.requestVersionInfo(
            request_next= true,
            request_package= true,
            show_dialog = false
        ){ bean ->
            mUpdatePresenter.showUpdateVersionDialog(bean,true)
        }
    }

    /**
     * Does nothing if the binding is null. Otherwise it makes the description visible and fills it
     * with text built from devVersion.
     */
    fun setDevVersion(devVersion: DevVersion){
        val devInfo = DorlaLioAppUtils.buildDevInfo(devVersion)
        viewBinding?.tvVersionDesc?.let {
            it.visibility = View.VISIBLE
            it.text = devInfo
        }
    }
}
