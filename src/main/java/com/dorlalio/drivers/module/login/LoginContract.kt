package com.dorlalio.drivers.module.login

import com.dorlalio.drivers.bean.common.AreaCodeBean
import com.dorlalio.drivers.bean.common.BankItemBean
import com.dorlalio.drivers.bean.common.ConfigBean
import com.dorlalio.drivers.bean.information.VerifyBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.drivers.bean.login.LoginBean
import com.dorlalio.drivers.bean.settle.RegionBean
import com.dorlalio.drivers.bean.settle.SettleInBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable

/**
 * Login, register, password, settle-in and destroy-account calls. Every model call emits parsed
 * data, or true for calls whose answer carries none.
 */
interface LoginContract {

    interface View : BaseView {
        /**
         * Result of a captcha request; the screens start their countdown on success.
         */
        fun captcha(isSuccess: Boolean)
    }

    interface LoginModel : BaseModel {
        //获取配置
        fun getConfig(): Observable<ConfigBean>

        //获取国家区号
        fun getAreaCode(): Observable<MutableList<AreaCodeBean>>

        //登录
        fun login(mobile: String, password: String): Observable<LoginBean>

        //骑手资质状态 {status 0未申请 1审核中 2拒绝 3通过, reason}
        fun getVerifyStatus(): Observable<VerifyBean>

        //手机号是否已注册
        fun getRegister(mobile: String): Observable<LoginBean>

        //发送手机验证码
        fun postCaptcha(mobile: String): Observable<Boolean>

        //注册
        fun register(
            mobile: String, captcha: String, password: String, regionCode: Long, nickname: String,
        ): Observable<Boolean>

        //区域列表
        fun getRegion(parentId: Int): Observable<MutableList<RegionBean>>

        //申请入驻
        fun settleIn(bean: SettleInBean): Observable<Boolean>

        //忘记密码
        fun patchPassword(mobile: String, captcha: String, password: String): Observable<Boolean>

        //修改密码
        fun putPassword(mobile: String, captcha: String, password: String): Observable<Boolean>

        //银行列表
        fun listBanks(): Observable<MutableList<BankItemBean>>

        //注销状态
        fun getDestroyAccount(): Observable<Customer>

        //申请注销，返回注销状态
        fun postDestroyAccount(found: String, reason: String, time: String): Observable<Customer>

        //撤销注销，返回新的登录信息
        fun deleteDestroy(cancelledToken: String?): Observable<LoginBean>
    }

    abstract class Presenter(v: View, m: LoginModel) : BasePresenter<View, LoginModel>(v, m) {
        /**
         * Saves the config; callback runs after the request, whether or not it succeeded.
         */
        abstract fun getConfigInfo(callback: () -> Unit)

        /**
         * Saves the area codes; callback runs only when they arrived.
         */
        abstract fun requestAreaCode(callback: () -> Unit)

        /**
         * Logs in, saves the session and opens the screen the rider's qualification calls for.
         * An account being destroyed gets no session: its pending destruction opens instead.
         */
        abstract fun requestLogin(mobile: String, password: String)

        /**
         * Tells the user when the number already has an account.
         */
        abstract fun registered(mobile: String)

        abstract fun postCaptcha(mobile: String)

        /**
         * Registers, then logs in with the same number and password.
         */
        abstract fun register(
            mobile: String, captcha: String, password: String, regionCode: Long, nickname: String,
        )

        abstract fun getRegion(parentId: Int, callback: (list: List<RegionBean>) -> Unit)

        /**
         * Sends the application, then opens the verify page.
         */
        abstract fun settleIn(bean: SettleInBean)

        //忘记密码
        abstract fun patchPassword(mobile: String, captcha: String, password: String)

        //修改密码
        abstract fun putPassword(mobile: String, captcha: String, password: String)

        abstract fun getDestroyAccount(callback: (customer: Customer) -> Unit)

        /**
         * callback gets the destruction state; the server ends the session with it.
         */
        abstract fun postDestroyAccount(
            found: String, reason: String, time: String, callback: (customer: Customer) -> Unit,
        )

        /**
         * Revokes a pending destruction with the token the login gave, then goes on as a login.
         */
        abstract fun deleteDestroy(cancelledToken: String?)
    }
}
