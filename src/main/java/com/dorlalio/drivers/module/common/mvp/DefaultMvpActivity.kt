package com.dorlalio.drivers.module.common.mvp

import androidx.viewbinding.ViewBinding
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

/**
 * A screen with no requests of its own: its presenter is built in.
 */
abstract class DefaultMvpActivity<VB : ViewBinding> :
    DorlaLioActivity<DefaultMvpActivity.DefaultPresenter, VB>() {

    class DefaultModel : BaseModel

    class DefaultPresenter(view: BaseView) : BasePresenter<BaseView, BaseModel>(view, DefaultModel())

    override fun createPresenter(): DefaultPresenter = DefaultPresenter(this)
}
