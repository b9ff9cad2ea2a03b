/*
 * Implements the login contract's model by building request bodies with ParamsBuilder and calling
 * either LoginApiService or AccountApiService. Calls whose answer carries data go through
 * parseData, and the rest go through parseSuccess. No state is kept between calls.
 */
package com.dorlalio.drivers.module.login

import com.dorlalio.drivers.bean.common.AreaCodeBean
import com.dorlalio.drivers.bean.common.BankItemBean
import com.dorlalio.drivers.bean.common.ConfigBean
import com.dorlalio.drivers.bean.information.VerifyBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.bean.settle.RegionBean
import com.dorlalio.drivers.bean.settle.SettleInBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.module.common.rx.parseData
import com.dorlalio.drivers.module.common.rx.parseSuccess
import com.dorlalio.drivers.module.login.api.AccountApiService
import com.dorlalio.drivers.module.login.api.LoginApiService
import io.reactivex.rxjava3.core.Observable

class LoginModel : LoginContract.LoginModel {

    /**
     * A getter, not a stored field: every access calls createService again.
     */
    private val service: LoginApiService
        get() = DorlaLioHttpManager.createService(LoginApiService::class.java)

    /**
     * Works like service, but for the account endpoints.
     */
    private val accountService: AccountApiService
        get() = DorlaLioHttpManager.createService(AccountApiService::class.java)

    override fun getConfig(): Observable<ConfigBean> = accountService.getConfig().parseData()

    /**
     * Returns the area codes parsed as a list; saving them is left to the caller.
     */
    override fun getAreaCode(): Observable<MutableList<AreaCodeBean>> =
        accountService.getAreaCode().parseData()

    /**
     * mobile is the request area code followed by the number, as getInputText gives it.
     */
    override fun login(mobile: String, password: String): Observable<LoginBean> {
        val params = ParamsBuilder().add("mobile", mobile).add("password", password).build()
        return service.login(params).parseData()
    }

    /**
     * Returns the raw VerifyBean; turning its status into a number is left to the presenter.
     */
    override fun getVerifyStatus(): Observable<VerifyBean> = service.getVerifyStatus().parseData()

    // type 2 is the rider, as in the device registration.
    override fun getRegister(mobile: String): Observable<LoginBean> =
        service.getRegister(mobile, 2).parseData()

    override fun postCaptcha(mobile: String): Observable<Boolean> {
        // The captcha goes through the account service, not the login one, and only success or
        // failure comes back.
        val params = ParamsBuilder().add("mobile", mobile).build()
        return accountService.postCaptcha(params).parseSuccess()
    }

    override fun register(
        mobile: String, captcha: String, password: String, regionCode: Long, nickname: String,
    ): Observable<Boolean> {
        // regionCode is sent as a number under region_code, alongside the captcha the user
        // received after postCaptcha.
        val params = ParamsBuilder().add("mobile", mobile).add("captcha", captcha)
            .add("password", password).add("region_code", regionCode).add("nickname", nickname)
            .build()
        return service.register(params).parseSuccess()
    }

    /**
     * The server answers with every level at once; the index of each item tells its level.
     */
    override fun getRegion(parentId: Int): Observable<MutableList<RegionBean>> =
        service.getRegion(parentId).parseData()

    override fun settleIn(bean: SettleInBean): Observable<Boolean> {
        // Only these five fields of the bean are sent; any other field it holds stays out of the
        // request.
        val params = ParamsBuilder().add("nickname", bean.nickname).add("id_name", bean.id_name)
            .add("id_number", bean.id_number).add("id_img", bean.id_img)
            .add("region_code", bean.region_code)
            .build()
        return service.postSettleIn(params).parseSuccess()
    }

    /**
     * Forgot password and change password send the same three keys and differ only in the service
     * method they call.
     */
    override fun patchPassword(mobile: String, captcha: String, password: String): Observable<Boolean> =
        service.patchPassword(passwordParams(mobile, captcha, password)).parseSuccess()

    override fun putPassword(mobile: String, captcha: String, password: String): Observable<Boolean> =
        service.putPassword(passwordParams(mobile, captcha, password)).parseSuccess()

    private fun passwordParams(mobile: String, captcha: String, password: String) =
        ParamsBuilder().add("mobile", mobile).add("captcha", captcha).add("password", password)
            .build()

    /**
     * Parses the bank list from the account service, with no filtering or caching.
     */
    override fun listBanks(): Observable<MutableList<BankItemBean>> =
        accountService.getBanks().parseData()

    /**
     * cancelled_time is 0 while no destruction was asked for; revert_time is when it takes
     * effect.
     */
    override fun getDestroyAccount(): Observable<Customer> = service.getDestroyAccount().parseData()

    override fun postDestroyAccount(found: String, reason: String, time: String): Observable<Customer> {
        // The three texts are passed through as given; nothing checks them here.
        val params = ParamsBuilder().add("found", found).add("reason", reason).add("time", time)
            .build()
        return service.postDestroyAccount(params).parseData()
    }

    override fun deleteDestroy(cancelledToken: String?): Observable<LoginBean> {
        // cancelledToken is passed through unchanged, null included. It comes from a login answer
        // that held no session.
        val params = ParamsBuilder().add("cancelled_token", cancelledToken).build()
        return service.deleteDestroy(params).parseData()
    }
}
