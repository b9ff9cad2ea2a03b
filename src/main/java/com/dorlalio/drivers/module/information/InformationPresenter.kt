/*
 * Serves the rider information screens through the shared request helper. The helper runs each
 * call off the main thread until the view is destroyed and calls back on the main thread only on
 * success. Calls whose answer carries no data are first reduced to a Boolean by parseSuccess. The
 * captcha and bank list come from a LoginModel made on first use, and everything else comes from
 * InformationModel.
 */
package com.dorlalio.drivers.module.information

import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.common.BankItemBean
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.common.rx.parseSuccess
import com.dorlalio.drivers.module.common.rx.request
import com.dorlalio.drivers.module.login.LoginModel
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.finish
import com.dorlalio.drivers.utils.showToast
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * The captcha and the bank list are account calls, so they go through a LoginModel.
 */
class InformationPresenter(v: InformationContract.InformationView) :
    InformationContract.Presenter(v, InformationModel()) {

    private val loginModel by lazy { LoginModel() }

    override fun getRiderInfo(callback: (info: RiderBean) -> Unit) {
        mModel.getRiderInfo().request(mView) { callback(it) }
    }

    override fun putRiderStatus(status: Int, busy: Int?, desc: String?, callback: () -> Unit) {
        // busy and desc are passed on as given, null included. The callback takes no value because
        // parseSuccess only reports that the server accepted.
        mModel.putRiderStatus(status, busy, desc).parseSuccess().request(mView) { callback() }
    }

    override fun putRiderDesc(desc: String, callback: () -> Unit) {
        mModel.patchRiderDesc(desc).parseSuccess().request(mView) { callback() }
    }

    override fun getCustomer(callback: (user: Customer) -> Unit) {
        // Runs without a loading dialog and, since showError follows showLoading, without a
        // failure toast.
        mModel.getUserInfo().request(mView, false) { callback(it) }
    }

    override fun postCaptcha(mobile: String, call: () -> Unit) {
        loginModel.postCaptcha(mobile).request(mView) { call() }
    }

    /**
     * The server answers with the changed customers; an answer without them gives an empty list.
     */
    override fun patchCustomerInfo(
        type: String,
        value: String,
        call: (users: MutableList<Customer>) -> Unit,
    ) {
        // Parsed by hand as a MutableList of Customer. A refused answer throws ServicesException,
        // so the helper shows its message and call is skipped.
        mModel.patchUserInfo(type, value).map {
            val result = object : HttpResultBuilder<MutableList<Customer>>(it) {}.build()
            if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            result.data ?: mutableListOf()
        }.request(mView) { call(it) }
    }

    /**
     * On success the saved customer and the last login user take the new number, the information
     * screens refresh and this screen closes.
     */
    override fun changeMobile(mobile: String?, captcha: String?) {
        // A null mobile or captcha is sent as an empty string.
        mModel.changeMobile(mobile.orEmpty(), captcha.orEmpty()).parseSuccess().request(mView) {
            DorlaLioUtils.getCustomer()?.let { customer ->
                customer.mobile = mobile
                DorlaLioUtils.saveCustomer(customer)
            }
            // Saved even when no customer is stored, and a null mobile is saved as an empty
            // string.
            DorlaLioUtils.saveLastLoginUser(mobile.orEmpty())
            showToast(R.string.toast_edit_success)
            EventBus.getDefault().post(SetEvent("info"))
            // The event is posted before the screen finishes, so screens subscribed to
            // SetEvent("info") can refresh.
            mView.getActivityOrContext().finish()
        }
    }

    override fun postBank(params: HashMap<String, out Any?>, callback: () -> Unit) {
        mModel.postBank(params).parseSuccess().request(mView) { callback() }
    }

    override fun listBanks(callback: (banks: MutableList<BankItemBean>) -> Unit) {
        loginModel.listBanks().request(mView) { callback(it) }
    }
}
