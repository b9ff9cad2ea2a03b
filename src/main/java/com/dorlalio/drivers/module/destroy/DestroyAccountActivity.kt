package com.dorlalio.drivers.module.destroy

import android.content.Context
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.databinding.ActivityDestroyAccountBinding
import com.dorlalio.drivers.databinding.ViewDestroyAccountBodyBinding
import com.dorlalio.drivers.databinding.ViewDestroyAccountCancelBinding
import com.dorlalio.drivers.databinding.ViewDestroySuccessBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.login.LoginContract
import com.dorlalio.drivers.module.login.LoginPresenter
import com.dorlalio.drivers.module.webview.WebViewActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.secondFormatTime

/**
 * 注销账号
 * Shows one of three states in contentLayout: the notice with its agreement box (no request
 * yet), the success right after the request was sent, which ends the session, or the pending
 * destruction with its cancel. The last opens from the login of an account being destroyed,
 * without a session, from the customer that login saved.
 */
class DestroyAccountActivity : DorlaLioActivity<LoginContract.Presenter, ActivityDestroyAccountBinding>(),
    LoginContract.View {

    companion object {
        private const val CODE_REASON = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DestroyAccountActivity::class.java))
        }
    }

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter(this)
    }

    override fun createViewBinding(): ActivityDestroyAccountBinding {
        return ActivityDestroyAccountBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.title_destroy_account)
    }

    /**
     * True once the destruction was sent: the session is over, so leaving goes to the login.
     */
    private var destroyed = false

    override fun initData() {
        if (DorlaLioUtils.getToken().isNullOrEmpty()) {
            DorlaLioUtils.getCustomer()?.let { showCancel(it) }
        } else {
            requestState()
        }
    }

    /**
     * cancelled_time stays 0 until destruction is asked for.
     */
    private fun requestState() {
        presenter.getDestroyAccount {
            if (it.cancelled_time == 0L) showBody() else showCancel(it)
        }
    }

    private fun showBody() {
        get().contentLayout.removeAllViews()
        val body = ViewDestroyAccountBodyBinding.inflate(layoutInflater, get().contentLayout, true)
        body.tvMobile.text = DorlaLioUtils.getCustomer()?.mobile
        body.tvAgreement.setOnClickListener {
            WebViewActivity.start(this, BusinessHelper.getDestroyAccountAgreementUrl(), body.tvAgreement.text.toString())
        }
        // Submit waits for the agreement box.
        body.tvSubmit.isEnabled = body.checkbox.isChecked
        body.checkbox.setOnCheckedChangeListener { _, isChecked -> body.tvSubmit.isEnabled = isChecked }
        body.tvSubmit.setOnClickListener {
            DestroyReasonActivity.start(this, CODE_REASON)
        }
    }

    private fun showCancel(customer: Customer) {
        get().contentLayout.removeAllViews()
        val cancel = ViewDestroyAccountCancelBinding.inflate(layoutInflater, get().contentLayout, true)
        cancel.tvTime.text = customer.revert_time.secondFormatTime("yyyy-MM-dd HH:mm")
        cancel.tvCancel.setOnClickListener {
            presenter.deleteDestroy(customer.cancelled_token)
        }
    }

    private fun showSuccess(customer: Customer) {
        destroyed = true
        get().contentLayout.removeAllViews()
        val success = ViewDestroySuccessBinding.inflate(layoutInflater, get().contentLayout, true)
        success.destroyMobile.text = DorlaLioUtils.getCustomer()?.mobile
        success.tvTime.text = customer.revert_time.secondFormatTime("yyyy-MM-dd HH:mm")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_REASON && resultCode == RESULT_OK) {
            DorlaLioUtils.getCustomer()?.let { showSuccess(it) }
        }
    }

    override fun back() {
        if (destroyed) DorlaLioUtils.loginOut(this) else super.back()
    }

    override fun onBackPressed() {
        if (destroyed) DorlaLioUtils.loginOut(this) else super.onBackPressed()
    }

    override fun captcha(isSuccess: Boolean) {
    }
}
