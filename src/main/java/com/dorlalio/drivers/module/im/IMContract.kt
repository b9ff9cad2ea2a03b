package com.dorlalio.drivers.module.im

import com.dorlalio.drivers.bean.im.IMOrder
import com.dorlalio.drivers.bean.im.IMParams
import com.dorlalio.im.bean.IMTokenInfo
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView

import io.reactivex.rxjava3.core.Observable

/**
 * Chat data for the screens (every DorlaLioActivity is an IMView): the IM token, and for an order's
 * chat the order's customer and store.
 */
interface IMContract {

    interface IMView : BaseView

    interface IMModel : BaseModel {
        /** The IM token of the logged-in rider ({token, refresh_token}). */
        fun getTalkorToken(): Observable<IMTokenInfo>

        /** The chat parties of an order. */
        fun getTalkorOrderInfo(orderNo: String): Observable<IMOrder>
    }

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
