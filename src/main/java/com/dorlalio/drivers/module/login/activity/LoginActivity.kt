/*
 * Runs the login screen: it shows the register entry according to config, fills in the area code
 * and the last used mobile number, and enables the login button only while both the mobile and
 * password fields hold text. Tapping login checks the number against the country code and then the
 * policy checkbox before passing the entered texts to the presenter. A lazily built language
 * presenter and bottom dialog share the language list, and the current locale's entry sets the
 * language label. A successful language update restarts this screen.
 */
package com.dorlalio.drivers.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityLoginBinding
import com.dorlalio.drivers.module.language.LanguageContract
import com.dorlalio.drivers.module.language.LanguagePresenter
import com.dorlalio.drivers.module.language.dialog.LanguageBottomDialog
import com.dorlalio.drivers.module.login.LoginContract
import com.dorlalio.drivers.module.login.LoginPresenter
import com.dorlalio.drivers.utils.DorlaLioEditUtils
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.getShowAreaCode
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.visible
import com.dorlalio.library.base.utils.CommonUtils

/**
 * 登录
 */
class LoginActivity : DorlaLioActivity<LoginContract.Presenter, ActivityLoginBinding>(),
    LoginContract.View, LanguageContract.LanguageBaseView, TextWatcher {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter(this)
    }

    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    // 语言
    private val languagePresenter: LanguagePresenter by lazy {
        LanguagePresenter(this)
    }
    private val languageBottomDialog: LanguageBottomDialog by lazy {
        LanguageBottomDialog(this).apply {
            initLanguagePresenter(languagePresenter)
        }
    }

    override fun initLogic() {
        super.initLogic()

        viewBinding?.register?.apply {
            // Visibility is first set from the cached config, defaulting to visible when there is
            // no config, then set again in the getConfigInfo callback so the fetched config takes
            // effect.
            visible(this, DorlaLioUtils.config?.haveRegisterEnable() ?: true)
        }

        presenter.getConfigInfo {
            viewBinding?.register?.apply {
                visible(this, DorlaLioUtils.config?.haveRegisterEnable() ?: true)
            }
        }

        presenter.requestAreaCode {
            // Only the first element of getShowAreaCode's result is used as the shown code.
            viewBinding?.inPutMobile?.code = getShowAreaCode(this)[0]
        }

        viewBinding?.apply {
            // Both fields use this activity as their watcher, so an edit to either one reruns
            // afterTextChanged.
            inPutMobile?.editView?.addTextChangedListener(this@LoginActivity)
            inPutPassword?.editView?.addTextChangedListener(this@LoginActivity)
            // 注册
            register?.setOnClickListener {
                RegisterActivity.start(this@LoginActivity)
            }
            // 忘记密码
            forget?.setOnClickListener {
                ForgetPasswordActivity.start(this@LoginActivity)
            }
            // 登录
            tvLogin?.setOnClickListener {
                // Validation uses countryCode and editContent, whereas the login request below
                // sends inputText from each field.
                val phone = inPutMobile.countryCode!!
                val mobile = inPutMobile.editContent
                if (!CommonUtils.isMobileNo(phone, mobile)) {
                    showToast(getString(R.string.toast_mobile_correct))
                    return@setOnClickListener
                }
                // The policy check runs after the mobile check, so when both fail only the
                // invalid-number toast appears.
                if (!policyView.haveSelect) {
                    showToast(this@LoginActivity, R.string.toast_register_check)
                    return@setOnClickListener
                }

                val phoneText = inPutMobile.inputText!!

                val userPassword = inPutPassword.inputText!!
                presenter.requestLogin(phoneText, userPassword)
            }
        }

        // A stored last mobile is read with element 0 as the area code and element 1 as the
        // number.
        val show = DorlaLioUtils.showLastMobile
        if (show?.isNotEmpty() == true) {
            viewBinding?.inPutMobile?.code = show[0]
            viewBinding?.inPutMobile?.inputText = show[1]
        }
        // When the code listener fires, the login button state is recomputed with the same
        // both-fields-non-empty rule as afterTextChanged.
        viewBinding?.inPutMobile?.codeLister = {
            viewBinding?.tvLogin?.isEnabled =
                viewBinding?.inPutMobile?.inputText?.isNotEmpty() == true
                        && viewBinding?.inPutPassword?.inputText?.isNotEmpty() == true
        }

        // 过滤中文
        DorlaLioEditUtils.filterChinese(viewBinding?.inPutPassword?.editView)

        // 语言列表
        viewBinding?.apply {
            llLanguage?.setOnClickListener {
                // Uses the cached language list when it has entries; otherwise it fetches the list
                // and opens the dialog once the list has loaded.
                if (DorlaLioUtils.languageList.isNotEmpty()) {
                    showLanguageDialog()
                } else {
                    requestLanguage(true)
                }
            }
        }
    }

    override fun initData() {
        // Fetches the language list on load without opening the dialog, only to set the language
        // label.
        requestLanguage(false)
    }

    /**
     * 语言列表
     */
    private fun requestLanguage(showLanguageDialog: Boolean) {
        languagePresenter.listLanguage {
            // selectIndex stays 0 when no entry matches the current language, so the first entry
            // is shown; if several entries match, the last one wins.
            var selectIndex = 0
            val language = DorlaLioLanguageUtils.getLanguage()
            it.forEachIndexed { index, languageBean ->
                if (languageBean.locale == language) {
                    selectIndex = index
                }
            }
            switchLanguage(it[selectIndex].locale)
            if (showLanguageDialog) {
                showLanguageDialog()
            }
        }
    }

    /**
     * 语言列表
     */
    private fun showLanguageDialog() {
        languageBottomDialog.show()
    }

    /**
     * 切换语言
     */
    private fun switchLanguage(language: String?) {
        // A null or empty locale, or a missing binding, leaves the label unchanged.
        if (language.isNullOrEmpty()) return
        val viewBinding = viewBinding ?: return
        when (language) {
            "en_us" -> {
                viewBinding.ivLanguageIcon.setImageResource(R.mipmap.icon_en)
                viewBinding.tvLanguage.setText(R.string.english)
            }

            "km_kh" -> {
                viewBinding.ivLanguageIcon.setImageResource(R.mipmap.icon_km)
                viewBinding.tvLanguage.setText(R.string.cambodian)
            }

            "lo_la" -> {
                viewBinding.ivLanguageIcon.setImageResource(R.mipmap.icon_lo)
                viewBinding.tvLanguage.setText(R.string.lo)
            }

            "zh_cn" -> {
                viewBinding.ivLanguageIcon.setImageResource(R.mipmap.icon_cn)
                viewBinding.tvLanguage.setText(R.string.chinese)
            }

            else -> {
                // An unrecognised locale shows its raw string and keeps whatever icon was already
                // set.
                viewBinding.tvLanguage.text = language
            }
        }
    }

    override fun updateLanguageResult(success: Boolean, obj: Any?) {
        if (success) {
            // On success the screen finishes and a fresh instance starts with
            // FLAG_ACTIVITY_NEW_TASK and action "language"; on failure nothing happens.
            finish()
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "language"
            startActivity(intent)
        }
    }

    override fun captcha(isSuccess: Boolean) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * The editable argument is ignored and both fields are read directly. For example, mobile
     * "123" with an empty password leaves the button disabled.
     */
    override fun afterTextChanged(editable: Editable?) {
        viewBinding?.tvLogin?.isEnabled =
            viewBinding?.inPutMobile?.inputText?.isNotEmpty() == true
                    && viewBinding?.inPutPassword?.inputText?.isNotEmpty() == true
    }
}
