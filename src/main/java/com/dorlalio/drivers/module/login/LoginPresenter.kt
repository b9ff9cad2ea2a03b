package com.dorlalio.drivers.module.login

import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.settle.RegionBean
import com.dorlalio.drivers.bean.settle.SettleInBean
import com.dorlalio.drivers.module.information.activity.InformationBasicActivity
import com.dorlalio.drivers.module.login.activity.SettleInActivity
import com.dorlalio.drivers.module.login.helper.request
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.finish
import com.dorlalio.drivers.utils.saveAreaCode
import com.dorlalio.drivers.utils.showToast

class LoginPresenter(v: LoginContract.View) : LoginContract.Presenter(v, LoginModel()) {

    override fun getConfigInfo(callback: () -> Unit) {
        mModel.getConfig().request(mView, false, { callback() }) {
            DorlaLioUtils.saveConfig(it)
            callback()
        }
    }

    override fun requestAreaCode(callback: () -> Unit) {
        mModel.getAreaCode().request(mView, false) {
            saveAreaCode(it)
            callback()
        }
    }

    override fun requestLogin(mobile: String, password: String) {
        mModel.login(mobile, password).request(mView) {
            DorlaLioUtils.saveLogin(it)
            DorlaLioUtils.saveLastLoginUser(mobile)
            it.userInfo?.region_code?.takeIf { code -> code != 0L }
                ?.let { code -> DorlaLioUtils.saveRegionCode(code) }
            openByQualification()
        }
    }

    /**
     * Saves the rider's qualification and opens its screen: 3 qualified goes home, 1 waits for
     * the audit, 2 was refused, anything else has not settled in yet.
     */
    private fun openByQualification() {
        mModel.getVerityStatus().request(mView) {
            val status = it.verify_status ?: 0
            DorlaLioUtils.saveStatus(status)
            val context = mView.getActivityOrContext()
            when (status) {
                3 -> {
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
            if (it.haveRegistered()) showToast(R.string.toast_mobile_registered)
        }
    }

    override fun postCaptcha(mobile: String) {
        mModel.postCaptcha(mobile).request(mView, true, { mView.captcha(false) }) {
            mView.captcha(true)
        }
    }

    override fun register(
        mobile: String, captcha: String, password: String, regionCode: Long, nickname: String,
    ) {
        mModel.register(mobile, captcha, password, regionCode, nickname).request(mView) {
            requestLogin(mobile, password)
        }
    }

    override fun getRegion(parentId: Int, callback: (list: List<RegionBean>) -> Unit) {
        mModel.getRegion(parentId).request(mView) { callback(it) }
    }

    override fun settleIn(bean: SettleInBean) {
        mModel.settleIn(bean).request(mView) {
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

    private fun passwordChanged() {
        showToast(R.string.toast_edit_success)
        mView.getActivityOrContext().finish()
    }

    override fun getDestroyAccount(callback: (customer: Customer) -> Unit) {
        mModel.getDestroyAccount().request(mView) { callback(it) }
    }

    override fun postDestroyAccount(found: String, reason: String, time: String, callback: () -> Unit) {
        mModel.postDestroyAccount(found, reason, time).request(mView) { callback() }
    }

    override fun deleteDestroy(callback: () -> Unit) {
        mModel.deleteDestroy().request(mView) { callback() }
    }
}
