/*
 * Runs each login-related request through the request extension with the view. It saves what comes
 * back through DorlaLioUtils, then opens the next screen or calls back. A login, a registration
 * that ends in a login and a revoked destruction all end in loggedIn, which saves the session and
 * routes on the qualification status.
 */
package com.dorlalio.drivers.module.login

import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.bean.settle.RegionBean
import com.dorlalio.drivers.bean.settle.SettleInBean
import com.dorlalio.drivers.module.common.rx.request
import com.dorlalio.drivers.module.destroy.DestroyAccountActivity
import com.dorlalio.drivers.module.information.activity.InformationBasicActivity
import com.dorlalio.drivers.module.login.activity.SettleInActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.finish
import com.dorlalio.drivers.utils.saveAreaCodeList
import com.dorlalio.drivers.utils.showToast

class LoginPresenter(v: LoginContract.View) : LoginContract.Presenter(v, LoginModel()) {

    override fun getConfigInfo(callback: () -> Unit) {
        // The failure lambda only calls callback, so the config is saved on success alone.
        mModel.getConfig().request(mView, false, { callback() }) {
            DorlaLioUtils.saveConfig(it)
            callback()
        }
    }

    override fun requestAreaCode(callback: () -> Unit) {
        mModel.getAreaCode().request(mView, false) {
            saveAreaCodeList(it)
            callback()
        }
    }

    override fun requestLogin(mobile: String, password: String) {
        mModel.login(mobile, password).request(mView) {
            // The number is saved before the token check, so it is kept even when the login gives
            // no session.
            DorlaLioUtils.saveLastLoginUser(mobile)
            if (it.token.isNullOrEmpty()) {
                // No session: the account is being destroyed, or the server says why not.
                if ((it.userInfo?.cancelled_time ?: 0L) > 0L) {
                    DorlaLioUtils.saveCustomer(it.userInfo!!)
                    DestroyAccountActivity.start(mView.getActivityOrContext())
                } else {
                    // A null reason is passed on as an empty string.
                    showToast(it.reason ?: "")
                }
            } else {
                loggedIn(it)
            }
        }
    }

    /**
     * Saves the session, then the rider's qualification, and opens its screen: 3 qualified goes
     * home, 1 waits for the review, 2 was refused (with the reason), anything else has not
     * settled in yet.
     */
    private fun loggedIn(bean: LoginBean) {
        DorlaLioUtils.saveLogin(bean)
        // A region code of 0 or null is not saved, so an earlier saved code is kept. The else
        // branch below reads that saved code.
        bean.userInfo?.region_code?.takeIf { it != 0L }?.let { DorlaLioUtils.saveRegionCode(it) }
        mModel.getVerifyStatus().request(mView) {
            // The status arrives as text, and a null or non-numeric value counts as 0. For
            // example, "3" goes home, while "abc" leads to SettleInActivity.
            val status = it.status?.toIntOrNull() ?: 0
            DorlaLioUtils.saveStatus(status)
            val context = mView.getActivityOrContext()
            when (status) {
                3 -> {
                    // Only this branch finishes the current screen; the others leave it on the
                    // back stack.
                    MainActivity.start(context)
                    context.finish()
                }
                1 -> InformationBasicActivity.start(context, InformationBasicActivity.verify)
                2 -> InformationBasicActivity.start(
                    context, InformationBasicActivity.fail, reason = it.reason
                )
                else -> SettleInActivity.start(context, DorlaLioUtils.getRegionCode())
            }
        }
    }

    override fun registered(mobile: String) {
        mModel.getRegister(mobile).request(mView, false) {
            // Nothing is shown when the number is still free.
            if (it.haveRegistered()) showToast(R.string.toast_mobile_registered)
        }
    }

    override fun postCaptcha(mobile: String) {
        // Passes a failure lambda, so the view also hears when the captcha request fails.
        mModel.postCaptcha(mobile).request(mView, true, { mView.captcha(false) }) {
            mView.captcha(true)
        }
    }

    override fun register(
        mobile: String, captcha: String, password: String, regionCode: Long, nickname: String,
    ) {
        mModel.register(mobile, captcha, password, regionCode, nickname).request(mView) {
            // The same mobile and password log in right away, so every rule of requestLogin
            // applies, including saving the number.
            requestLogin(mobile, password)
        }
    }

    override fun getRegion(parentId: Int, callback: (list: List<RegionBean>) -> Unit) {
        mModel.getRegion(parentId).request(mView) { callback(it) }
    }

    override fun settleIn(bean: SettleInBean) {
        mModel.settleIn(bean).request(mView) {
            // Status 1 is saved locally without asking the server, matching the review branch of
            // loggedIn.
            DorlaLioUtils.saveStatus(1)
            InformationBasicActivity.start(mView.getActivityOrContext(), InformationBasicActivity.verify)
        }
    }

    override fun patchPassword(mobile: String, captcha: String, password: String) {
        mModel.patchPassword(mobile, captcha, password).request(mView) { passwordChanged() }
    }

    override fun putPassword(mobile: String, captcha: String, password: String) {
        mModel.putPassword(mobile, captcha, password).request(mView) { passwordChanged() }
    }

    /**
     * Shared by both password calls: a toast, then the current screen closes.
     */
    private fun passwordChanged() {
        showToast(R.string.toast_edit_success)
        mView.getActivityOrContext().finish()
    }

    override fun getDestroyAccount(callback: (customer: Customer) -> Unit) {
        mModel.getDestroyAccount().request(mView) { callback(it) }
    }

    override fun postDestroyAccount(
        found: String, reason: String, time: String, callback: (customer: Customer) -> Unit,
    ) {
        mModel.postDestroyAccount(found, reason, time).request(mView) { callback(it) }
    }

    override fun deleteDestroy(cancelledToken: String?) {
        mModel.deleteDestroy(cancelledToken).request(mView) {
            // The revoked destruction returns a new LoginBean, which is handled like any login.
            // The current screen is finished right after loggedIn is called.
            loggedIn(it)
            mView.getActivityOrContext().finish()
        }
    }
}
