/*
 * Turns the message API's raw responses into the streams MessagePresenter consumes. The count call
 * is parsed and checked here. The list, patch and delete calls return the ResponseBody unchanged
 * for the presenter to check. patchMessage with type -1 fans out to the system and order types in
 * turn. deleteMessage encodes each id list as a JSON array.
 */
package com.dorlalio.drivers.module.message

import com.dorlalio.drivers.bean.http.HttpResultBuilder
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.http.ServicesException
import com.dorlalio.drivers.module.message.api.MessageApiService
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import org.json.JSONArray
import java.util.HashMap

class MessageModel : MessageContract.Model {

    private val service by lazy { DorlaLioHttpManager.createService(MessageApiService::class.java) }

    override fun requestOrderMessageCount(): Observable<MutableList<MessageCountBean>> {
        return service.getMessageCount().map {
            // A server-side failure becomes an error with code -1 if none is given, and null data
            // becomes an empty list.
            val result = object : HttpResultBuilder<MutableList<MessageCountBean>>(it) {}.build()
            if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
            result.data ?: ArrayList()
        }
    }

    override fun requestMessageList(type: Int, lastId: Int, lastCreateTime: Long): Observable<ResponseBody> {
        return service.getMessageList(type, lastId, lastCreateTime)
    }

    /**
     * type -1 marks the messages of every notice type read.
     */
    override fun patchMessage(type: Int, messageId: Int, createTime: Long): Observable<ResponseBody> {
        if (type == -1) {
            // Patches the system type and then the order type, each with id -1. Delaying errors
            // lets the order patch run even if the system one fails, and the error is emitted
            // afterwards. Only the system response is checked here. lastOrError passes on the
            // order response, so the caller's own check covers it.
            return Observable.concatArrayDelayError(
                patchMessage(MessageCountBean.MESSAGE_TYPE_SYSTEM, -1, 0).map {
                    val result = object : HttpResultBuilder<Any>(it) {}.build()
                    if (!result.isSuccess) throw ServicesException(result.errorCode ?: -1, result.errorMessage)
                    it
                },
                patchMessage(MessageCountBean.MESSAGE_TYPE_ORDER, -1, 0)
            ).lastOrError().toObservable()
        }
        return service.patchMessage(
            type, ParamsBuilder().add("id", messageId).add("create_time", createTime).build()
        )
    }

    override fun deleteMessage(type: Int, params: HashMap<String, MutableList<Int>>): Observable<ResponseBody> {
        val builder = ParamsBuilder()
        // Each id list becomes a JSON array; for example, ids [3, 5] give {"ids":[3,5]}.
        params.forEach { (key, value) -> builder.add(key, JSONArray(value)) }
        return service.deleteMessage(type, builder.build())
    }
}
