/*
 * Defines the MVP contract for the message screens. View receives a generic onCallBackResult(what,
 * obj, obj2). Model exposes RxJava Observables for message counts, list pages, marking read and
 * deleting; all but the count call return a raw ResponseBody. Presenter wraps these with a loading
 * flag and Kotlin callbacks.
 */
package com.dorlalio.drivers.module.message

import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.bean.message.MessageItemBean
import com.dorlalio.library.base.mvp.BaseModel
import com.dorlalio.library.base.mvp.BasePresenter
import com.dorlalio.library.base.mvp.BaseView
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import okhttp3.ResponseBody

interface MessageContract {

    interface View : BaseView {
        /**
         * obj and obj2 default to null, so callers can pass only a result code.
         */
        fun onCallBackResult(what: Int, obj: Any? = null, obj2: Any? = null)
    }

    interface Model : BaseModel {
        /**
         * 订单动态消息统计
         */
        fun requestOrderMessageCount(): Observable<MutableList<MessageCountBean>>

        /**
         * Returns a raw ResponseBody, so the signature does no mapping into MessageItemBean.
         */
        fun requestMessageList(type: Int, lastId: Int, lastCreateTime: Long): Observable<ResponseBody>

        /**
         * -1：全部已读
         */
        fun patchMessage(
            type: Int,
            messageId: Int,
            createTime: Long
        ): Observable<ResponseBody>

        /**
         * Ids to delete are grouped in lists under string keys.
         */
        fun deleteMessage(type: Int, params: HashMap<String, MutableList<Int>>): Observable<ResponseBody>
    }

    abstract class Presenter(v: View, m: Model) : BasePresenter<View, Model>(v, m) {

        abstract fun requestOrderMessage(
            changeUIAfterResult: Boolean,
            refreshIMMessage: Boolean,
            callback: (MutableList<MessageCountBean>) -> Unit
        )

        abstract fun requestMessageList(
            type: Int,
            lastId: Int,
            lastCreateTime: Long,
            showLoading: Boolean
        )

        /**
         * Short overload with no paging arguments; the callback defaults to null, and the activity
         * passes an empty lambda.
         */
        abstract fun requestMessageList(
            showLoading: Boolean,
            callback: ((MutableList<MessageItemBean>) -> Unit)? = null
        )

        /**
         * showLoading defaults to true and sits before the function parameter, so calls like
         * patchMessage(-1, 0, 0) { ... } can use trailing-lambda syntax.
         */
        abstract fun patchMessage(
            type: Int, messageId: Int, createTime: Long,
            showLoading: Boolean = true, method: (Boolean) -> Unit
        )

        /**
         * The callback receives an untyped result as Any?.
         */
        abstract fun deleteMessage(type: Int, params: HashMap<String, MutableList<Int>>, callback: (Any?) -> Unit)
    }
}
