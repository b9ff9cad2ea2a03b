/*
 * Handles JPush broadcasts. On registration it saves the push id and asks PushHelper to upload
 * push info. Custom and notification messages with non-empty extras are parsed from JSON into a
 * PushExtrasBean, given the message title and body, and passed to PushHelper on the main thread.
 * Opened notifications pass their raw extras straight to PushHelper.
 */
package com.dorlalio.drivers.module.push

import android.content.Context
import android.os.Handler
import android.os.Looper

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.bean.push.PushExtrasBean
import com.dorlalio.drivers.bean.push.PushInfoBean
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.push.jg.JPushReceiver
import com.google.gson.Gson

class EGetSJPushReceiver : JPushReceiver() {
    private val TAG = EGetSJPushReceiver::class.java.simpleName

    override fun onRegisterSuccess(context: Context?, registerId: String?) {
        super.onRegisterSuccess(context, registerId)
        LogUtils.i("JPush", "注册成功(广播)，registerId为：$registerId")
        // 保存推送ID
        DorlaLioUtils.savePushId(PushInfoBean.PUSH_TYPE_JG, registerId)
        // 上传推送信息
        PushHelper.initPushInfo()
    }

    override fun onMessage(context: Context, customMessage: CustomMessage?) {
        LogUtils.dTag(TAG, "[onMessage] $customMessage")
        val extra = customMessage?.extra
        // Returns here on a null message, missing extras or an empty extras string, so Gson never
        // receives blank input.
        if (customMessage == null || extra == null || extra.isEmpty()) return
        // Parsing and dispatch are posted to the main looper, so onMessageReceived runs on the UI
        // thread after this callback has returned.
        Handler(Looper.getMainLooper()).post {
            val bean: PushExtrasBean = Gson().fromJson(customMessage?.extra, PushExtrasBean::class.java)
            bean.title = customMessage?.title
            bean.content = customMessage?.message
            PushHelper.onMessageReceived(context, bean)
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        LogUtils.dTag(TAG, "[onMessage] $message")
        val extra = message?.notificationExtras
        if (message == null || extra == null || extra.isEmpty()) return
        Handler(Looper.getMainLooper()).post {
            // The extras have the same JSON shape as custom-message extras, but the title and
            // content come from the notification fields.
            val bean: PushExtrasBean = Gson().fromJson(message?.notificationExtras, PushExtrasBean::class.java)
            bean.title = message?.notificationTitle
            bean.content = message?.notificationContent
            PushHelper.onMessageReceived(context, bean)
        }
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        LogUtils.dTag(TAG, "[onNotifyMessageOpened] $message")
        // There is no emptiness check here, so null or empty extras are passed through unchanged.
        PushHelper.onMessageOpened(context, message?.notificationExtras)
    }
}
