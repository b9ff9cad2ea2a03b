/*
 * Sends the device's push ids to the server and then reports push state as an Observable.
 * initPushInfo returns an empty PushInfoBean at once when there is no UUID or no push id.
 * Otherwise it posts the ids for platform "Android" and, once that call emits, may set the stored
 * "push_init" flag before it emits DorlaLioUtils.getPushInfo().
 */
package com.dorlalio.drivers.module.push

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.bean.push.PushInfoBean
import com.dorlalio.drivers.http.DorlaLioHttpManager
import com.dorlalio.drivers.http.ParamsBuilder
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.takeaway.libs.utils.EGetSSPUtils

import io.reactivex.rxjava3.core.Observable

class PushModel {

    fun initPushInfo(): Observable<PushInfoBean> {
        val uuid = DorlaLioUtils.getUUID()
        // A null or empty UUID sends no request, and the caller gets a default-constructed bean
        // instead of an error.
        if (uuid.isNullOrEmpty()) {
            return Observable.just(PushInfoBean())
        }
        val jPushId = DorlaLioUtils.getPushId(PushInfoBean.PUSH_TYPE_JG)
        // The TPNS id is never filled in here
        val tpnsId: String? = null
        LogUtils.dTag("推送初始化", "jPushId = $jPushId, tpnsId = $tpnsId")

        if (jPushId.isNullOrEmpty() && tpnsId.isNullOrEmpty()) {
            return Observable.just(PushInfoBean())
        }
        val body = ParamsBuilder()
                .add("jpush_id", jPushId)
                .add("tpns_id", tpnsId)
                .build()
        return DorlaLioHttpManager.createService(PushApiService::class.java)
                .initPushInfo("Android", body)
                .flatMap {
                    when {
                        !jPushId.isNullOrEmpty() && !tpnsId.isNullOrEmpty() -> {
                            EGetSSPUtils.put("push_init", true)
                            return@flatMap Observable.just(DorlaLioUtils.getPushInfo())
                        }
                        // "push_init" is only written inside flatMap, so a request that errors
                        // before emitting leaves the flag as it was.
                        !jPushId.isNullOrEmpty() && DorlaLioUtils.isJPush() -> EGetSSPUtils.put("push_init", true)
                    }

                    if (!tpnsId.isNullOrEmpty() && DorlaLioUtils.isTpns()) {
                        EGetSSPUtils.put("push_init", true)
                    }
                    Observable.just(DorlaLioUtils.getPushInfo())
                }
    }
}
