/*
 * Shows a sign-up screen where the user enters a nickname, picks a region and supplies identity
 * details, then submits them through the login presenter. Identity data arrives as a "settleIn"
 * SetEvent on the main thread; it is stored in settleInBean and copied into riderBean so the ID
 * editor can be reopened with it. The region comes from RegionSelectDialog and is kept in the
 * regionCode field. Each text edit, region pick and identity event calls checkStatus, which
 * enables submit only when all three are present.
 */
package com.dorlalio.drivers.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.information.VerifyBean
import com.dorlalio.drivers.bean.settle.SettleInBean
import com.dorlalio.drivers.databinding.ActivitySettleInBinding
import com.dorlalio.drivers.module.information.activity.InformationReplaceActivity
import com.dorlalio.drivers.module.login.LoginContract
import com.dorlalio.drivers.module.login.LoginPresenter
import com.dorlalio.drivers.module.login.dialog.RegionSelectDialog
import com.dorlalio.drivers.utils.DorlaLioUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 入驻页面 module.login.activity
 */
class SettleInActivity : DorlaLioActivity<LoginContract.Presenter, ActivitySettleInBinding>(),
    LoginContract.View, TextWatcher {

    /**
     * Set only by the region dialog's confirm listener and sent on submit; the intent extra is
     * never written here, so this stays null until a region is picked.
     */
    var regionCode: Long? = null

    /**
     * Filled only from a "settleIn" SetEvent; while null, submit stays disabled and its click
     * sends nothing.
     */
    var settleInBean: SettleInBean? = null

    /**
     * Built from settleInBean's id fields so the ID screen opened from verifyLayout shows the
     * existing values.
     */
    var riderBean: RiderBean? = null

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            regionCode: Long,
        ) {
            val intent = Intent(context, SettleInActivity::class.java)
            // Read back in initData with 0L as the default when the extra is missing.
            intent.putExtra("regionCode", regionCode)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter(this)
    }

    override fun createViewBinding(): ActivitySettleInBinding {
        return ActivitySettleInBinding.inflate(layoutInflater)
    }

    /**
     * Returning true opts into the event bus, which onEvent relies on to receive identity data.
     */
    override fun needEventBus(): Boolean {
        return true
    }

    override fun captcha(isSuccess: Boolean) {
        // do nothing
    }

    override fun initData() {
        setTitleValue(getString(R.string.title_register))
        // This local value shadows the field and is only handed to RegionSelectDialog as its
        // starting region.
        val regionCode = intent.getLongExtra("regionCode", 0L)
        getViewBinding()?.verifyLayout?.setOnClickListener {
            InformationReplaceActivity.start(this@SettleInActivity, "ID", riderBean, true)
        }
        val showLastMobile = DorlaLioUtils.showLastMobile

        // The first element is used as the dial code and the second as the number.
        if (!showLastMobile.isNullOrEmpty()) {
            getViewBinding()?.showMobile?.setCode(showLastMobile[0])
            getViewBinding()?.showMobile?.setInputText(showLastMobile[1])
        }
        getViewBinding()?.inPutCustomer?.editView?.addTextChangedListener(this)
        getViewBinding()?.tvSubmit?.setOnClickListener {
            // Nickname and region are written onto settleInBean just before sending, so later
            // edits are picked up.
            settleInBean?.nickname = getViewBinding()?.inPutCustomer?.getInputText()
            settleInBean?.region_code = this.regionCode
            settleInBean?.let {
                presenter.settleIn(it)
            }
        }

        getViewBinding()?.inPutLocation?.setOnClickListener {
            // 展示选择区对话框
            val dialog = RegionSelectDialog(this, regionCode)
            dialog.loginPresenter = presenter as? LoginPresenter
            // Levels are applied in order, so the deepest non-null level wins: with countryRegion and
            // cityRegion set, regionCode and the label come from cityRegion. If all three are null, the
            // previous choice is kept.
            dialog.setDialogConfirmListener { countryRegion, provinceRegion, cityRegion ->
                countryRegion?.let {
                    this.regionCode = it.region_code
                    getViewBinding()?.tvLocation?.text = it.name
                }
                provinceRegion?.let {
                    this.regionCode = it.region_code
                    getViewBinding()?.tvLocation?.text = it.name
                }
                cityRegion?.let {
                    this.regionCode = it.region_code
                    getViewBinding()?.tvLocation?.text = it.name
                }
                checkStatus()
            }
            dialog.show()
        }
    }

    fun checkStatus() {
        LogUtils.d("${getViewBinding()?.inPutCustomer?.getInputText()},城市${this.regionCode},身份在${this.settleInBean}")
        // For example, with nickname "Al", a picked region and received identity details, submit
        // is enabled; clearing the nickname disables it again.
        getViewBinding()?.tvSubmit?.isEnabled =
            getViewBinding()?.inPutCustomer?.getInputText().isNullOrEmpty().not()
                    && this.regionCode != null
                    && this.settleInBean != null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SetEvent) {
        LogUtils.d(event.settleInBean?.id_img)
        // Other event types are ignored, and a "settleIn" event with a null bean changes nothing.
        when (event.type) {
            "settleIn" -> {
                event.settleInBean?.let {
                    this.settleInBean = it
                    // A fresh RiderBean replaces any earlier one, so only the latest identity
                    // values are kept.
                    riderBean = RiderBean()
                    val verify = VerifyBean()
                    verify.id_img = this.settleInBean?.id_img
                    verify.id_name = this.settleInBean?.id_name
                    verify.id_number = this.settleInBean?.id_number
                    riderBean?.verify = verify
                    checkStatus()
                }
            }

            else -> {}
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    /**
     * Rechecks after every edit so the submit button follows the nickname field as the user types.
     */
    override fun afterTextChanged(s: Editable?) {
        checkStatus()
    }
}
