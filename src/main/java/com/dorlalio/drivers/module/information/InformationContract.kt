/*
 * Declares the MVP contract for the rider information screen. It has a marker view, a model that
 * exposes rider and user profile requests as RxJava Observables, and an abstract presenter that
 * the screen calls with Kotlin callbacks. The presenter binds this view and this model through
 * BasePresenter.
 */
package com.dorlalio.drivers.module.information

import com.dorlalio.drivers.bean.common.BankItemBean
import com.dorlalio.drivers.bean.information.RiderBean
import com.dorlalio.drivers.bean.login.Customer
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import okhttp3.ResponseBody

/**
 * The presenter declares postCaptcha and listBanks, which have no counterpart in the model. Its
 * changeMobile accepts nullable strings, while the model's version requires non-null ones.
 */
interface InformationContract {
    /**
     * Adds no members, so any BaseView satisfies it.
     */
    interface InformationView : BaseView

    /**
     * Reads emit parsed beans (RiderBean, Customer), while writes emit a raw ResponseBody whose
     * outcome the caller has to check.
     */
    interface InformationModel : BaseModel {
        //获取骑手信息
        fun getRiderInfo(): Observable<RiderBean>

        //修改骑手状态
        fun putRiderStatus(status: Int, busy: Int?, desc: String?): Observable<ResponseBody>

        //修改骑手备注
        fun patchRiderDesc(desc: String): Observable<ResponseBody>

        //获取用户信息
        fun getUserInfo(): Observable<Customer>


        //修改用户资料
        fun patchUserInfo(type: String, value: String): Observable<ResponseBody>

        //修改手机号
        fun changeMobile(mobile: String, captcha: String): Observable<ResponseBody>

        //保存银行信息
        fun postBank(params: HashMap<String, out Any?>): Observable<ResponseBody>
    }

    /**
     * The presenter turns the model streams into callbacks.
     */
    abstract class Presenter(v: InformationView, m: InformationModel) :
        BasePresenter<InformationView, InformationModel>(v, m) {
        //获取骑手信息
        abstract fun getRiderInfo(callback: (info: RiderBean) -> Unit)

        //修改骑手状态
        abstract fun putRiderStatus(
            status: Int,
            busy: Int?,
            desc: String?,
            callback: () -> Unit,
        )

        //修改骑手备注
        abstract fun putRiderDesc(desc: String, callback: () -> Unit)

        //获取用户信息
        abstract fun getCustomer(callback: (user: Customer) -> Unit)

        //发送手机验证码
        abstract fun postCaptcha(mobile: String, call: () -> Unit)

        //修改用户资料
        abstract fun patchCustomerInfo(
            type: String,
            value: String,
            call: (users: MutableList<Customer>) -> Unit,
        )

        //修改手机号
        abstract fun changeMobile(mobile: String?, captcha: String?)

        //保存银行信息
        abstract fun postBank(params: HashMap<String, out Any?>, callback: () -> Unit)

        //获取银行列表
        abstract fun listBanks(callback: (banks: MutableList<BankItemBean>) -> Unit)
    }
}
