/*
 * Builds the chat parameters in two steps. First comes a token, taken from IMBusinessHelper's
 * cache when it holds a valid one, or else fetched from the server and then cached. Second, only
 * for an order's chat, come the order's parties. Both steps run on the io scheduler, and the
 * filled imParams reaches the callback on the main thread.
 */
package com.dorlalio.drivers.module.im

import com.dorlalio.drivers.bean.im.IMParams
import com.dorlalio.drivers.module.common.rx.DefaultErrorConsumer
import com.dorlalio.drivers.module.im.helper.IMBusinessHelper
import com.dorlalio.library.base.base.IActivityInterface

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Gets the IM token (cached for 30 minutes by IMBusinessHelper) and, for an order's chat (keyword =
 * order number, keywordType "TAKEAWAY", not customer service, no chat user yet), the order's customer
 * or store as the chat user.
 */
class IMPresenter(view: IMContract.IMView) : IMContract.Presenter(view, IMModel()) {

    override fun requestIMData(
        imParams: IMParams,
        isChat: Boolean,
        showLoading: Boolean,
        callback: (IMParams?) -> Unit
    ) {
        val cachedToken = IMBusinessHelper.getValidImToken()
        // A cached token comes with the cached refresh token, which is null when no cache data
        // remains.
        val token = if (cachedToken != null) {
            Observable.just(cachedToken to IMBusinessHelper.getImCacheData()?.refresh_token)
        } else {
            mModel.getTalkorToken().map {
                IMBusinessHelper.saveImToken(it.token, it.refresh_token)
                it.token to it.refresh_token
            }
        }
        val orderNo = imParams.keyword
        // Only a chat with no user or chat_id yet, keyed by a TAKEAWAY order number, looks up the
        // order. Any other call keeps imParams as given, apart from the tokens.
        val isOrderChat = isChat && !imParams.isChatToCustomerService() && imParams.chatUser == null
                && imParams.chat_id.isNullOrEmpty() && imParams.keywordType == "TAKEAWAY" && !orderNo.isNullOrEmpty()
        if (showLoading) (mView as? IActivityInterface)?.showLoadingDialog(null)
        token.flatMap { pair ->
            imParams.talkor_token = pair.first
            imParams.refresh_token = pair.second
            if (isOrderChat) {
                mModel.getTalkorOrderInfo(orderNo!!).map { imParams.updateChatUserId(it); imParams }
            } else {
                Observable.just(imParams)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (mView as? IActivityInterface)?.hideLoadingDialog()
                // On an error the failure is logged and the dialog closes, and the message shows
                // only for a chat; the callback is not called.
                callback(it)
            }, object : DefaultErrorConsumer(mView, isChat) {})
    }
}
