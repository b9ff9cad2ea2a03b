/*
 * Lets a driver either reset a forgotten password or change the current one, chosen by the "type"
 * extra that start puts on the intent. initData reads that extra, locks the mobile field in change
 * mode, and wires four text fields, the captcha request and the submit button. Captcha requests
 * and password updates go to the presenter, which reports back through captcha; a successful reply
 * starts a countdown on the captcha button. Every edit cleans both password fields, then enables
 * submit only when all four inputs are non-empty.
 */
package com.dorlalio.drivers.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityForgetPasswordBinding
import com.dorlalio.drivers.module.login.LoginContract
import com.dorlalio.drivers.module.login.LoginPresenter
import com.dorlalio.drivers.module.login.view.TimeCountTextView
import com.dorlalio.drivers.utils.DorlaLioEditUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.library.base.utils.CommonUtils
import java.util.regex.Pattern

/**
 * 忘记密码 修改密码
 */
class ForgetPasswordActivity : DorlaLioActivity<LoginContract.Presenter,ActivityForgetPasswordBinding>(), LoginContract.View, TextWatcher {

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter(this)
    }

    /**
     * Stays null until initData builds it. It is started by captcha and cancelled in onDestroy.
     */
    var countTextView: TimeCountTextView? = null

    companion object {
        /**
         * 忘记密码 "forget"
         * 修改密码 "changePassword"
         */
        const val changePassword = "changePassword"
        const val forget = "forget"
        @JvmStatic
        fun start(context: Context, type:String = forget) {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    var type: String? = forget


    override fun initData() {
        // This overwrites the default. Submit sends a request only when the value equals one of
        // the two constants, so any other value sends nothing.
        type = intent?.getStringExtra("type")
        if (type == changePassword) {
            setTitleValue(getString(R.string.title_changpassword))
            val showLastMobile = DorlaLioUtils.showLastMobile
            // Element 0 becomes the country code and element 1 the number. A null or empty list
            // leaves the field as it is.
            showLastMobile?.takeIf {
                it.isNotEmpty()
            }?.let {
                viewBinding?.inPutMobile?.setCode(it[0])
                viewBinding?.inPutMobile?.inputText = it[1]
            }
            // The field is locked and its right control hidden in change mode, even if no stored
            // mobile was found.
            viewBinding?.inPutMobile?.setEditAble(false)
            viewBinding?.inPutMobile?.setRightVisible(false)
        } else {
            setTitleValue(getString(R.string.title_forgetpassword))
        }
        // The countdown runs 60000 ms and ticks every 1000 ms. The !! throws if the binding or the
        // captcha view is missing.
        countTextView = TimeCountTextView(1000 * 60, 1000,
                viewBinding?.inPutCaptcha?.captchaTextView!!, this)


        // All four fields share this activity as their watcher, so an edit in any of them runs
        // afterTextChanged.
        viewBinding?.inPutMobile?.editView?.addTextChangedListener(this)
        viewBinding?.inPutCaptcha?.editView?.addTextChangedListener(this)
        viewBinding?.inPutPassword?.editView?.addTextChangedListener(this)
        viewBinding?.inPutPasswordAgain?.editView?.addTextChangedListener(this)

        viewBinding?.inPutCaptcha?.setCaptchaListener{
            val inputText = viewBinding?.inPutMobile?.inputText

            if (inputText.isNullOrBlank()) {
                showToast(R.string.hint_enter_mobile.toResString())
                return@setCaptchaListener
            }
            // The format check uses editContent with the country code, but the request sends
            // inputText.
            if (!CommonUtils.isMobileNo(viewBinding?.inPutMobile?.countryCode!!,viewBinding?.inPutMobile?.editContent)) {
                com.dorlalio.drivers.utils.showToast(getString(R.string.toast_mobile_correct))
                return@setCaptchaListener
            }
            //获取验证码
            presenter.postCaptcha(inputText)
        }

        // The checks run in order (match, at most 18 characters, differs from the mobile), and the
        // first failure stops the click. Because the passwords already match, either field could
        // supply the value sent.
        viewBinding?.tvSubmit?.setOnClickListener {
            if (viewBinding?.inPutPassword?.inputText != viewBinding?.inPutPasswordAgain?.inputText) {
                showToast(getString(R.string.toast_password_again))
                return@setOnClickListener
            }

            if (viewBinding?.inPutPassword?.inputText.toString().length > 18){
                showToast(this,R.string.password_rule_tip2)
                return@setOnClickListener
            }

            if (viewBinding?.inPutPassword?.inputText == viewBinding?.inPutMobile?.editContent){
                showToast(this,R.string.password_rule_tip3)
                return@setOnClickListener
            }

            if (type == forget) {
                //忘记密码
                presenter.patchPassword(viewBinding?.inPutMobile?.inputText?:"", viewBinding?.inPutCaptcha?.inputText?:"",
                        viewBinding?.inPutPasswordAgain?.inputText?:"")
            } else if (type == changePassword) {
                //修改密码
                presenter.putPassword(viewBinding?.inPutMobile?.inputText?:"", viewBinding?.inPutCaptcha?.inputText?:"",
                        viewBinding?.inPutPasswordAgain?.inputText?:"")
            }
        }

        DorlaLioEditUtils.filterChinese(get().inPutPassword.editView)
        DorlaLioEditUtils.filterChinese(get().inPutPasswordAgain.editView)

        // Leaving a password field only warns when it equals the mobile. Submit repeats the check
        // for the first field.
        viewBinding?.inPutPassword?.editView?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                if (viewBinding?.inPutPassword?.inputText == viewBinding?.inPutMobile?.editContent){
                    showToast(this,R.string.password_rule_tip3)
                }
            }
        }
        viewBinding?.inPutPasswordAgain?.editView?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                if (viewBinding?.inPutPasswordAgain?.inputText == viewBinding?.inPutMobile?.editContent){
                    showToast(this,R.string.password_rule_tip3)
                }
            }
        }
    }

    override fun createViewBinding(): ActivityForgetPasswordBinding {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Submit is enabled only while none of the four fields is null or empty.
     */
    private fun changeStatus() {
        viewBinding?.tvSubmit?.isEnabled =
                !(viewBinding?.inPutMobile?.inputText.isNullOrEmpty()
                        || viewBinding?.inPutCaptcha?.inputText.isNullOrEmpty()
                        || viewBinding?.inPutPassword?.inputText.isNullOrEmpty()
                        || viewBinding?.inPutPasswordAgain?.inputText.isNullOrEmpty())

    }

    /**
     * Both password fields are cleaned after any field changes, not just the one edited.
     */
    override fun afterTextChanged(s: Editable?) {
        passwordRule(viewBinding?.inPutPassword?.editView)
        passwordRule(viewBinding?.inPutPasswordAgain?.editView)
        changeStatus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Removes every character that is not an ASCII letter or digit. For example, "ab#1 2" becomes
     * "ab12", a toast is shown and the cursor moves to the end (4). setText fires afterTextChanged
     * again, but that pass finds nothing to strip, so it stops.
     */
    private fun passwordRule(editView: EditText?){
        val editable = editView?.getText().toString()
        val regEx = "[^a-zA-Z0-9]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(editable)
        val replaceAll  = m.replaceAll("").trim()
        if (editable != replaceAll) {
            showToast(this,R.string.password_rule_tip1)
            editView?.setText(replaceAll)
            editView?.setSelection(replaceAll.length)
        }
    }


    override fun captcha(isSuccess: Boolean) {
        // The countdown starts only after a successful captcha request, so a failed one leaves the
        // button usable.
        if (isSuccess) {
            countTextView?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the countdown stops it from ticking on the captcha view after the activity is
        // destroyed.
        countTextView?.cancel()
    }

}
