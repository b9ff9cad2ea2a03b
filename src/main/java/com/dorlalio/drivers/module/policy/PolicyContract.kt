/*
 * Defines the MVP contract for privacy-policy consent: empty model and view roles, plus a
 * presenter with one abstract consent check that reports through a callback.
 */
package com.dorlalio.drivers.module.policy

import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

interface PolicyContract {
    interface PolicyModel : BaseModel

    interface PolicyView : BaseView

    abstract class Presenter(v: PolicyView, m: PolicyModel) : BasePresenter<PolicyContract.PolicyView,PolicyModel>(v, m) {
        abstract fun showPrivacyPolicy(method: (Int, Any?) -> Unit)
    }
}
