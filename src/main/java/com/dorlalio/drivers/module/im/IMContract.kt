package com.dorlalio.drivers.module.im

import com.dorlalio.drivers.bean.im.IMParams
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

/**
 * Chat data for the screens (every DorlaLioActivity is an IMView). Minimal form, for the IM work
 * to extend.
 */
interface IMContract {

    interface IMView : BaseView

    interface IMModel : BaseModel

    abstract class Presenter(view: IMView, model: IMModel) : BasePresenter<IMView, IMModel>(view, model) {
        /**
         * Fills [imParams] with what a chat needs and hands it to [callback].
         */
        abstract fun requestIMData(
            imParams: IMParams,
            isChat: Boolean,
            showLoading: Boolean = false,
            callback: (IMParams?) -> Unit
        )
    }
}
