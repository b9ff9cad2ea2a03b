/*
 * Drives the message screens: the unread counts, the per-type lists, marking read and deleting.
 * Results reach screens by three routes: callbacks, the view's onCallBackResult with
 * WHAT_MESSAGE_LIST or WHAT_MESSAGE_LIST_FAILED, and EventBus posts. Every request is bound to the
 * view's activity until DESTROY, runs on the io scheduler and is delivered on the main thread.
 * check() parses a ResponseBody and turns an unsuccessful result into a ServicesException, so
 * failures take the error path.
 */
package com.dorlalio.drivers.module.message

import com.dorlalio.drivers.bean.event.CommonEvent
import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.message.MessageBean
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.bean.message.MessageItemBean
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.library.base.utils.RxUtils
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class MessagePresenter(v: MessageContract.View) : MessageContract.Presenter(v, MessageModel()) {

    companion object {
        /**
         * onCallBackResult: a category's message list arrived (obj: list, obj2: isRefresh)
         */
        const val WHAT_MESSAGE_LIST = 1
        /**
         * Sent with a null obj and the same isRefresh flag, so the screen can still stop its
         * refresh or load-more state.
         */
        const val WHAT_MESSAGE_LIST_FAILED = 2
    }

    /**
     * changeUIAfterResult also posts the counts on the EventBus for screens that show them.
     */
    override fun requestOrderMessage(
        changeUIAfterResult: Boolean,
        refreshIMMessage: Boolean,
        callback: (MutableList<MessageCountBean>) -> Unit
    ) {
        request(mModel.requestOrderMessageCount()) {
            callback(it)
            // The raw list is posted after callback has run.
            if (changeUIAfterResult) EventBus.getDefault().post(it)
        }
    }

    override fun requestMessageList(type: Int, lastId: Int, lastCreateTime: Long, showLoading: Boolean) {
        // A lastId of 0 means the first page, which replaces the list instead of appending.
        val isRefresh = lastId == 0
        mModel.requestMessageList(type, lastId, lastCreateTime)
            .map { check<MutableList<MessageBean>>(it) ?: ArrayList() }
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView.onCallBackResult(WHAT_MESSAGE_LIST, it, isRefresh) }, {
                showToast(it.message)
                // The toast comes first, then the view is told so it can end its loading state.
                mView.onCallBackResult(WHAT_MESSAGE_LIST_FAILED, null, isRefresh)
            })
    }

    /**
     * The message-center rows: one per notice category, then one chat row. The rows are posted
     * as a CommonEvent message list as well as given to callback.
     */
    override fun requestMessageList(showLoading: Boolean, callback: ((MutableList<MessageItemBean>) -> Unit)?) {
        request(mModel.requestOrderMessageCount()) { counts ->
            val items = ArrayList<MessageItemBean>()
            // Each non-IM count becomes its own row, and all IM counts share the single chat row.
            // For example, system, order, IM and IM-customer counts give three rows: system, order
            // and chat.
            counts.filterNot { it.isImMessage() || it.isImCustomerMessage() }.forEach { count ->
                items.add(MessageItemBean().apply {
                    type = MessageItemBean.WHAT_MESSAGE_TAKEAWAY
                    obj = count
                })
            }
            items.add(MessageItemBean().apply {
                type = MessageItemBean.WHAT_MESSAGE_CHAT
                obj = counts.filter { it.isImMessage() || it.isImCustomerMessage() }
            })
            callback?.invoke(items)
            // Listeners receive the same list object that callback got.
            EventBus.getDefault().post(CommonEvent(2).apply { obj = items })
        }
    }

    override fun patchMessage(type: Int, messageId: Int, createTime: Long, showLoading: Boolean, method: (Boolean) -> Unit) {
        mModel.patchMessage(type, messageId, createTime)
            .map { check<Any>(it); true }
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ method(true) }, {
                showToast(it.message)
                // A failure shows a toast and still reports false, so the caller always hears
                // back.
                method(false)
            })
    }

    override fun deleteMessage(type: Int, params: HashMap<String, MutableList<Int>>, callback: (Any?) -> Unit) {
        // On success, callback receives true.
        request(mModel.deleteMessage(type, params).map { check<Any>(it); true }) { callback(it) }
    }

    private inline fun <reified T> check(body: ResponseBody): T? {
        // Reified, so the anonymous HttpResultBuilder subclass carries the concrete T of each call
        // site.
        val result = object : HttpResultBuilder<T>(body) {}.build()
        if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
        return result.data
    }

    /**
     * Unlike the list and patch paths, errors here only show a toast; the caller is not notified.
     */
    private fun <T : Any> request(observable: Observable<T>, onNext: (T) -> Unit) {
        observable
            .compose(RxUtils.bindUntilEvent(mView, ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onNext(it) }, { showToast(it.message) })
    }
}
