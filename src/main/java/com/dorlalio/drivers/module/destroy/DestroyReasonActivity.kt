/*
 * Collects three answers and keeps submit disabled until each one is non-empty, then sends them
 * with the destruction request through the login presenter. On success, the returned
 * cancelled_time and revert_time are written into the saved customer before RESULT_OK is set, and
 * DestroyAccountActivity uses that result to show its success page. The screen then closes.
 */
package com.dorlalio.drivers.module.destroy

import android.app.Activity
import android.content.Intent
import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.databinding.ActivityDestroyReasonBinding
import com.dorlalio.drivers.module.login.LoginContract
import com.dorlalio.drivers.module.login.LoginPresenter
import com.dorlalio.drivers.utils.DorlaLioUtils

/**
 * 注销原因
 * The three answers are sent with the destruction request; the screen then closes with
 * RESULT_OK.
 */
class DestroyReasonActivity : DorlaLioActivity<LoginContract.Presenter, ActivityDestroyReasonBinding>(),
    LoginContract.View {

    companion object {
        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, DestroyReasonActivity::class.java), requestCode)
        }
    }

    override fun createPresenter(): LoginContract.Presenter {
        return LoginPresenter(this)
    }

    override fun createViewBinding(): ActivityDestroyReasonBinding {
        return ActivityDestroyReasonBinding.inflate(layoutInflater)
    }

    override fun initLogic() {
        super.initLogic()
        setTitleValue(R.string.title_destroy_reason)
        get().apply {
            // Any edit or pick in a field rechecks the submit button, and the first check runs
            // once here so the button matches the fields from the start.
            listOf(reasonInputFound, reasonInputReason, reasonTime).forEach {
                it.setOnContentChangedListener { checkStatus() }
            }
            checkStatus()
            tvSubmit.setOnClickListener {
                presenter.postDestroyAccount(
                    reasonInputFound.getContent(), reasonInputReason.getContent(), reasonTime.getContent()
                ) { state ->
                    // The saved customer keeps the state for the success page.
                    DorlaLioUtils.getCustomer()?.let {
                        // Without a saved customer nothing is stored, but the result is still OK
                        // and the screen still closes.
                        it.cancelled_time = state.cancelled_time
                        it.revert_time = state.revert_time
                        DorlaLioUtils.saveCustomer(it)
                    }
                    // The result must be set before finish so the caller's onActivityResult sees
                    // RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Submit waits for all three answers.
     */
    private fun checkStatus() {
        get().apply {
            tvSubmit.isEnabled = reasonInputFound.getContent().isNotEmpty()
                    && reasonInputReason.getContent().isNotEmpty()
                    && reasonTime.getContent().isNotEmpty()
        }
    }

    /**
     * Required by LoginContract.View; this screen does nothing with the result.
     */
    override fun captcha(isSuccess: Boolean) {
    }
}
