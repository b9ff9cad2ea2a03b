/*
 * Registration screen for a new account. Each input's text watcher re-runs checkedStatus, so the
 * submit button is enabled only when the phone, captcha, both passwords, the name and a city-level
 * region are all filled in. Edits to the phone field also ask the presenter about the number.
 * Region choice takes two steps: the country picker sets region_code and clears any earlier city,
 * then a RegionSelectDialog built from that code sets city_region_code, which is what register
 * sends. A captcha request goes through the presenter, and the captcha callback starts the
 * countdown only on success.
 */
package com.dorlalio.drivers.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.settle.RegionBean
import com.dorlalio.drivers.databinding.ActivityRegisterBinding
import com.dorlalio.drivers.module.login.LoginContract
import com.dorlalio.drivers.module.login.LoginPresenter
import com.dorlalio.drivers.module.login.dialog.RegionSelectDialog
import com.dorlalio.drivers.module.login.helper.LoginHelper
import com.dorlalio.drivers.module.login.view.TimeCountTextView
import com.dorlalio.drivers.utils.DorlaLioEditUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.drivers.widget.CustomOptionsPickerBuilder
import com.dorlalio.library.base.utils.CommonUtils

import java.util.regex.Pattern

class RegisterActivity :
    DorlaLioActivity<LoginContract.Presenter, ActivityRegisterBinding>(),
    LoginContract.View,
    TextWatcher {

    /**
     * Created in initData and cancelled in onDestroy; it stays null until initData runs.
     */
    var countTextView: TimeCountTextView? = null

    override fun createPresenter(): LoginContract.Presenter = LoginPresenter(this)

    override fun createViewBinding(): ActivityRegisterBinding? = ActivityRegisterBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleValue(getString(R.string.title_register))

        // 60000 ms total with a 1000 ms tick gives 60 one-second steps on the captcha text view;
        // the !! throws if the binding or that view is missing.
        countTextView = TimeCountTextView(60000, 1000, viewBinding?.inPutCaptcha?.captchaTextView!!, this)

        viewBinding?.inPutCustomer?.editView?.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewBinding?.inPutCustomer?.getInputText()?.let {
                    if (!it.isNullOrEmpty()) {
                        // Runs on every edit that leaves the field non-empty, so typing an
                        // 11-digit number makes 11 registered calls.
                        presenter.registered(it)
                    }
                }
                checkedStatus()
            }
        })
        // The activity itself is the watcher for these four fields, so its own afterTextChanged
        // handles all of them.
        viewBinding?.inPutCaptcha?.editView?.addTextChangedListener(this)
        viewBinding?.inPutPassword?.editView?.addTextChangedListener(this)
        viewBinding?.inPutPasswordAgain?.editView?.addTextChangedListener(this)
        viewBinding?.inPutCustomerName?.editView?.addTextChangedListener(this)
        viewBinding?.inPutCaptcha?.setCaptchaListener {
            val mobile = viewBinding?.inPutCustomer?.getInputText()
            if (mobile.isNullOrBlank()) {
                showToast(toResString(R.string.hint_enter_mobile))
                return@setCaptchaListener
            }

            // The number must be non-blank and pass the format check for its country code before
            // postCaptcha is called; the !! on countryCode throws if it is null.
            if (!CommonUtils.isMobileNo(
                    viewBinding?.inPutCustomer?.countryCode!!, viewBinding?.inPutCustomer?.getEditContent()
                )
            ) {
                com.dorlalio.drivers.utils.showToast(getString(R.string.toast_mobile_correct))
                return@setCaptchaListener
            }

            presenter.postCaptcha(mobile)
        }
        viewBinding?.tvSubmit?.setOnClickListener {
            // Checks run in a fixed order: policy, phone format, password match, length, then
            // password against phone. The first failure shows a toast and stops the submit.
            if (!get().policyView.haveSelect) {
                showToast(getString(R.string.toast_register_check))
                return@setOnClickListener
            }

            if (!CommonUtils.isMobileNo(viewBinding?.inPutCustomer?.countryCode!!, viewBinding?.inPutCustomer?.getEditContent())) {
                com.dorlalio.drivers.utils.showToast(getString(R.string.toast_mobile_correct))
                return@setOnClickListener
            }

            if (viewBinding?.inPutPassword?.getInputText() != viewBinding?.inPutPasswordAgain?.getInputText()) {
                showToast(getString(R.string.toast_password_again))
                return@setOnClickListener
            }

            // Only lengths above 18 are rejected, so an 18-character password passes.
            if(viewBinding?.inPutPassword?.getInputText().toString().length > 18){
                showToast(this,R.string.password_rule_tip2)
                return@setOnClickListener
            }
            if(viewBinding?.inPutPassword?.getInputText() == viewBinding?.inPutCustomer?.getEditContent()){
                showToast(this,R.string.password_rule_tip3)
                return@setOnClickListener
            }

            // Sends the repeated password, which equals the first after the check above, and the
            // city-level code rather than region_code.
            presenter.register(
                viewBinding?.inPutCustomer?.getInputText()!!,
                viewBinding?.inPutCaptcha?.getInputText()!!,
                viewBinding?.inPutPasswordAgain?.getInputText()!!,
                city_region_code,
                viewBinding?.inPutCustomerName?.getInputText()!!
            )
        }

        viewBinding?.inPutLocation?.setOnClickListener {
            if (DorlaLioUtils.isFastClick()) return@setOnClickListener
            // Region 0 is requested, and only entries whose parentId is "0" are kept, so the
            // picker lists top-level regions.
            presenter.getRegion(0) {
                LoginHelper.buildRegionData(it).filter { b -> b.parentId == "0" }.let {
                    showCountryPick(it)
                }
            }
        }
        viewBinding?.inPutLocationCity?.setOnClickListener {
            // A region_code of 0 means no country has been picked yet, so the city dialog cannot
            // be scoped.
            if(region_code==0L) {
                showToast(this,R.string.hint_select_country)
                return@setOnClickListener
            }

            showCityPick();
        }

        DorlaLioEditUtils.filterChinese(get().inPutPassword.editView)
        DorlaLioEditUtils.filterChinese(get().inPutPasswordAgain.editView)
        viewBinding?.inPutPassword?.editView?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (viewBinding?.inPutPassword?.getInputText() == viewBinding?.inPutCustomer?.getEditContent()) {
                    showToast(this,R.string.password_rule_tip3)
                }
            }
        }

        viewBinding?.inPutPasswordAgain?.editView?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (viewBinding?.inPutPasswordAgain?.getInputText() == viewBinding?.inPutCustomer?.getEditContent()) {
                    showToast(this,R.string.password_rule_tip3)
                }
            }
        }
    }

    /**
     * Both codes use 0 for "not chosen"; checkedStatus keeps submit disabled while
     * city_region_code is 0.
     */
    var region_code = 0L
    var city_region_code = 0L
    private fun showCityPick() {
        // The dialog is scoped by the chosen country's code; the safe cast passes null if the
        // presenter is not a LoginPresenter.
        RegionSelectDialog(this,region_code).let {dialog ->
            dialog.loginPresenter = presenter as? LoginPresenter?
            // The confirm listener runs country, then province, then city, so the deepest non-null
            // region wins: picking a city leaves city_region_code at the city's code.
            dialog.setDialogConfirmListener { countryRegion, provinceRegion, cityRegion ->
                countryRegion?.let {
                    city_region_code = it.region_code
                    viewBinding?.tvLocationCity?.text  = it.name
                }

                provinceRegion?.let {
                    city_region_code = it.region_code
                    viewBinding?.tvLocationCity?.text  = it.name
                }

                cityRegion?.let {
                    city_region_code = it.region_code
                    viewBinding?.tvLocationCity?.text  = it.name
                }
                // Re-evaluates submit now that city_region_code may have become non-zero.
                checkedStatus()
            }
            dialog.show()
        }
    }

    private fun showCountryPick(datas:List<RegionBean>) {
        // optionsList is built in the same order as datas, so the picker index maps straight back
        // to datas[index].
        val optionsList = ArrayList<String>(datas.count())
        datas.forEach {
            optionsList.add(it.name.orEmpty())
        }
        CustomOptionsPickerBuilder(this) { index, option2, options3, v ->
            viewBinding?.tvLocation?.text  = optionsList[index]
            datas[index].let {
                // Switching country, for example from code 5 to 7, resets the city to 0 and blanks
                // its label, which disables submit. Picking the same country again keeps the city.
                if (region_code != it.region_code) {
                    city_region_code = 0L
                    viewBinding?.tvLocationCity?.text = ""
                }
                region_code = it.region_code
                // The chosen country code is also saved through DorlaLioUtils, beyond this
                // screen's field.
                DorlaLioUtils.saveRegionCode(it.region_code)
                checkedStatus()
            }
        }
            .setCancelText(toResString(com.dorlalio.drivers.R.string.cancel))
            .setSubmitText(toResString(com.dorlalio.drivers.R.string.confirm))
            .build<Any>().let {
                it.setPicker(optionsList.toMutableList())
                // Hides the soft keyboard before the picker is shown.
                KeyboardUtils.hideSoftInput(this)
                it.show()
            }
    }

    /**
     * All six conditions must hold; any empty field or a zero city code disables the button.
     */
    private fun checkedStatus() {
        viewBinding?.tvSubmit?.let {
            it.setEnabled(
                !viewBinding?.inPutCustomer?.getInputText().isNullOrEmpty() &&
                        !viewBinding?.inPutCaptcha?.getInputText().isNullOrEmpty() &&
                        !viewBinding?.inPutPassword?.getInputText().isNullOrEmpty() &&
                        !viewBinding?.inPutPasswordAgain?.getInputText().isNullOrEmpty() &&
                        city_region_code != 0L &&
                        !viewBinding?.inPutCustomerName?.getInputText().isNullOrEmpty()
            )
        }
    }

    /**
     * Runs for any of the four watched fields and cleans both password fields each time, not only
     * the one edited.
     */
    override fun afterTextChanged(editable: Editable?) {
        passwordRule(viewBinding?.inPutPassword?.editView)
        passwordRule(viewBinding?.inPutPasswordAgain?.editView)
        checkedStatus()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Called back after a captcha request; on failure the countdown is not started.
     */
    override fun captcha(isSuccess:Boolean) {
        if(isSuccess) {
            countTextView?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep ticking after the screen is destroyed.
        countTextView?.cancel()
    }

    /**
     * 密码规则校验
     */
    private fun passwordRule(editView: EditText?){
        val content: String = java.lang.String.format("%s", editView?.text)
        val p: Pattern = Pattern.compile("[^a-zA-Z0-9]")
        val m = p.matcher(content)
        // Removes every character outside ASCII letters and digits. For example, "ab#1" becomes
        // "ab1".
        val result = m.replaceAll("").trim()
        // When anything was removed, setText triggers afterTextChanged again, but that second pass
        // finds nothing to strip, so it does not loop. The cursor is put at the end of the cleaned
        // text.
        if(content != result){
            showToast(this , R.string.password_rule_tip1)
            editView?.setText(result)
            editView?.setSelection(result.length)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, so it always opens with empty fields and unset
            // region codes.
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
