/*
 * Routes driver push messages and builds their alerts. On receipt it plays a sound chosen by
 * message type and app language, then shows a dialog, logs out, opens a link or posts an EventBus
 * event, depending on the type. On tap it checks login first, then opens the message's link.
 * PushHelper is a process-wide singleton whose dialog fields persist between messages, so repeated
 * new-order or urge-order pushes reuse one dialog per top activity. A lifecycle callback clears
 * each reused dialog when its activity is destroyed.
 */
package com.dorlalio.drivers.module.push

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.event.CommonEvent
import com.dorlalio.drivers.bean.event.OrderEvent
import com.dorlalio.drivers.bean.event.SetEvent
import com.dorlalio.drivers.bean.push.PushExtrasBean
import com.dorlalio.drivers.bean.push.PushInfoBean
import com.dorlalio.drivers.module.common.dialog.CommonConfirmDialog
import com.dorlalio.drivers.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.drivers.utils.DorlaLioAppLinkUtils
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.media.MediaPlayManager
import com.dorlalio.drivers.utils.toResString
import com.dorlalio.library.base.base.BaseActivityLifecycleCallbacks
import com.dorlalio.takeaway.libs.utils.EGetSSPUtils
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus
import kotlin.reflect.KMutableProperty0

object PushHelper {
    private const val TAG = "PushHelper"

    /**
     * Created lazily, so PushModel is only built when push initialisation is first requested.
     */
    private val pushModel by lazy { PushModel() }

    /**
     * Only showInstanceDialog uses this field. It holds one dialog across calls and is bound to
     * the activity it was created on.
     */
    private var mDialog: CommonConfirmDialog? = null                 // 通用对话框
    private var mRemindersDialog: CommonConfirmDialog? = null        // 催单对话框
    private var mNewOrderDialog2: Dialog? = null         // 新订单对话框

    /**
     * Set while an init request is in flight, so overlapping calls do not start a second
     * subscription.
     */
    private var isInitPushInfoIng: Boolean = false

    private var vibrator: Vibrator? = null

    fun buildPushInitObservable(): Observable<PushInfoBean> {
        return pushModel.initPushInfo()
    }

    /**
     * 初始化推送
     */
    fun initPushInfo() {
        // Once the stored "push_init" flag is true, initialisation is skipped entirely; the flag
        // is read here but not written in this file.
        if (EGetSSPUtils.getBoolean("push_init", false)) return
        // Initialisation only proceeds when a MainActivity instance is somewhere in the activity
        // list, matched by class name.
        val activities = ActivityUtils.getActivityList()
        var activity: Activity? = null
        activities?.forEach {
            if (it.javaClass.name == MainActivity::class.java.name) {
                activity = it
                return@forEach
            }
        }
        if (activity == null) return
        if (isInitPushInfoIng) return
        isInitPushInfoIng = true
        // The emitted PushInfoBean is ignored. The next, error and complete handlers all clear the
        // in-flight flag, so a failed attempt can be retried on a later call.
        buildPushInitObservable().subscribe({
            isInitPushInfoIng = false
        }, {
            isInitPushInfoIng = false
        }, {
            isInitPushInfoIng = false
        })
    }

    /**
     * 接收到推送消息
     */
    fun onMessageReceived(context: Context, extrasBean: PushExtrasBean?) {
        LogUtils.d("-----onMessageReceived -- " + "extras: $extrasBean")
        // Null extras produce no sound, action or event.
        if (extrasBean == null) return

        // 收到推送直接播放音频
        if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // The sound plays before dealAction, so the alert is heard even when there is no top
        // activity to show a dialog on.
        playSound(context, extrasBean)
        dealAction(context, extrasBean)

        // Talkor messages post CommonEvent(1) in addition to whatever their type triggered above.
        if (extrasBean.isTalkorType())
            EventBus.getDefault().post(CommonEvent(1))
    }

    fun playSound(context: Context, extrasBean: PushExtrasBean) {
        try {
            // A null or empty type plays nothing.
            if (!TextUtils.isEmpty(extrasBean.type)) {
                val language = DorlaLioLanguageUtils.getLanguage(context)
                // Resolves a raw resource id from the type and the current language. For example,
                // "urgeOrder" with "en_us" gives R.raw.cuiorder_en, and an unknown type with
                // "zh_cn" falls to R.raw.newmsg. "loginOff", or any unlisted language, yields 0.
                val fileName = when (extrasBean.type) {
                    "newOrder" -> when (language) {
                        "zh_cn" -> R.raw.neworder
                        "en_us" -> R.raw.neworder_en
                        "lo_la" -> R.raw.neworder_lo
                        "km_kh" -> R.raw.neworder_ca
                        else -> {
                            0
                        }
                    }
                    "paiOrder" -> when (language) {
                        "zh_cn" -> R.raw.paiorder
                        "en_us" -> R.raw.paiorder_en
                        "lo_la" -> R.raw.paiorder_lo
                        "km_kh" -> R.raw.paiorder_ca
                        else -> {
                            0
                        }
                    }
                    "loginOff" -> {
                        0
                    }
                    "userCancelOrder" -> when (language) {
                        "zh_cn" -> R.raw.cancelorder
                        "en_us" -> R.raw.cancelorder_en
                        "lo_la" -> R.raw.cancelorder_lo
                        "km_kh" -> R.raw.cancelorder_ca
                        else -> {
                            0
                        }
                    }
                    "urgeOrder" -> when (language) {
                        "zh_cn" -> R.raw.cuiorder
                        "en_us" -> R.raw.cuiorder_en
                        "lo_la" -> R.raw.cuiorder_lo
                        "km_kh" -> R.raw.cuiorder_ca
                        else -> {
                            0
                        }
                    }
                    else -> when (language) {
                        "zh_cn" -> R.raw.newmsg
                        "en_us" -> R.raw.newmsg_en
                        "lo_la" -> R.raw.newmsg_lo
                        "km_kh" -> R.raw.newmsg_ca
                        else -> {
                            0
                        }
                    }
                }

                LogUtils.d(
                    TAG,
                    "NotifySound : soundVoice = ${extrasBean.type}; fileName = $fileName"
                )
                MediaPlayManager.getInstance()
                    .playVoice(
                        context,
                        fileName
                    )

            }
        } catch (e: Exception) {
            // Lookup or playback failures are logged and swallowed, so onMessageReceived still
            // goes on to dealAction.
            e.printStackTrace()
            LogUtils.d(TAG, "NotifySound : ${e.message}")
        }
    }

    private fun dealAction(context: Context, extrasBean: PushExtrasBean) {
        LogUtils.d(
            "-----dealAction -- " + "link: ${extrasBean.link},type:${extrasBean.type}"
        )
        // Types not listed here get no action beyond the sound.
        when (extrasBean.type) {
            "lockAccount" -> {
                // Appends extrasBean.other to the localized title and reason label. The
                // dialog_tips_now button, like every showSingleDialog button, logs the user out.
                showSingleDialog(
                    null,
                    "${toResString(R.string.account_locked_title)}\n${toResString(R.string.account_locked_reason)}${extrasBean.other}",
                    R.string.dialog_tips_now
                )
            }
            "resetPwd" -> {
                showSingleDialog(extrasBean.title, extrasBean.content)
            }
            "disableAccount" -> {
                showSingleDialog(extrasBean.title, extrasBean.content)
            }
            "loginOff" -> {
                // Local data is cleared before the dialog is built, so the session ends even if no
                // top activity exists to show it.
                DorlaLioUtils.clearData()
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    CommonSingleBtnDialog(topActivity, false)
                        .setTitleTips(extrasBean.title)
                        .setMsg(extrasBean.content)
                        .setRightButton(R.string.dialog_registered_login) {
                            DorlaLioUtils.loginOut(topActivity)
                        }.show()
                }
            }
            "changeAccount" -> {
                showSingleDialog(extrasBean.title, extrasBean.content)
            }
            "userCancelOrder" -> {

                // No dialog is shown for a cancellation; listeners receive a "notify" OrderEvent
                // instead.
                EventBus.getDefault().post(OrderEvent().apply {
                    this.type = "notify"
                })
            }
            "newOrder" -> { //"新订单提醒"
                LogUtils.d("推送新订单")
                // Uses the shared reusable dialog; the right button opens the push link only when
                // one is present.
                showInstanceDialog(extrasBean.title, extrasBean.content) {
                    if (extrasBean.link.isNullOrEmpty()) return@showInstanceDialog
                    DorlaLioAppLinkUtils.openActivityByUri(context, Uri.parse(extrasBean.link))
                }
                EventBus.getDefault()
                    .post(SetEvent("message"))
                // Stores the receipt time in epoch milliseconds under "received_order_time".
                EGetSSPUtils.put(
                    "received_order_time",
                    System.currentTimeMillis()
                )
            }
            "paiOrder" -> { // 派单
                // Each dispatch builds a new, non-reused dialog labelled with the pick-up string.
                // Confirming posts a "take" OrderEvent carrying the push's orderno.
                showDialog(
                    extrasBean.title,
                    extrasBean.content,
                    toResString(R.string.title_pick_up)
                ) {

                    EventBus.getDefault().post(OrderEvent().apply {
                        this.type = "take"
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(extrasBean.link ?: ""))
                        this.orderNo = extrasBean.orderno
                        LogUtils.d("订单ID$orderNo")
                    })
                }

                // This "notify" event is posted right away, whether or not the driver confirms the
                // dialog.
                EventBus.getDefault().post(OrderEvent().apply {
                    this.type = "notify"
                })
            }
            "urgeOrder" -> { // 催单
                // Urge messages have their own reused dialog, separate from mDialog, so an urge
                // alert and a new-order alert can be open at once.
                showRemindersDialog(
                    extrasBean.title,
                    extrasBean.content
                ) {
                    if (extrasBean.link.isNullOrEmpty()) return@showRemindersDialog
                    DorlaLioAppLinkUtils.openActivityByUri(context, Uri.parse(extrasBean.link))
                }
            }
        }
    }

    /**
     * Creates a fresh CommonConfirmDialog on every call. A null title falls back to dialog_Details
     * and a null positive label to view. The dialog_know button has no callback, and nothing is
     * shown when there is no top activity.
     */
    private fun showDialog(
        title: String?,
        content: String?,
        positiveString: String? = null,
        callback: (() -> Unit)? = null
    ) {
        ActivityUtils.getTopActivity()?.let { topActivity ->
            CommonConfirmDialog(topActivity).setTitleTips(
                title ?: toResString(R.string.dialog_Details)
            ).setMsg(content)
                .setLeftButton(R.string.dialog_know)
                .setRightButton(positiveString ?: toResString(R.string.view)) {
                    callback?.invoke()
                }.show()
        }
    }

    private fun showInstanceDialog(
        title: String?,
        content: String?,
        positiveString: String? = null,
        callback: (() -> Unit)? = null
    ) {
        ActivityUtils.getTopActivity()?.let { topActivity ->
            if (mDialog == null) {
                mDialog = CommonConfirmDialog(topActivity)
                releaseDialogOnDestroy(topActivity, ::mDialog)
            }
            // If the cached dialog belongs to another activity, it is dismissed when that activity
            // is still alive and then rebuilt on the top one. For example, a dialog made on
            // MainActivity is replaced once another activity is on top.
            if (ActivityUtils.getActivityByContext(mDialog?.context) != topActivity) {
                if (ActivityUtils.isActivityAlive(
                        ActivityUtils.getActivityByContext(
                            mDialog?.context
                        )
                    )
                ) mDialog?.dismiss()
                mDialog = CommonConfirmDialog(topActivity)
                releaseDialogOnDestroy(topActivity, ::mDialog)
            }
            // Each call reconfigures the same instance and calls show() again, instead of creating
            // a second dialog.
            mDialog?.setTitleTips(title ?: toResString(R.string.dialog_Details))
                ?.setMsg(content)
                ?.setLeftButton(R.string.dialog_know)
                ?.setRightButton(positiveString ?: toResString(R.string.view)) { callback?.invoke() }
                ?.show()
        }
    }

    /**
     * Takes a property reference so one helper can clear either mDialog or mRemindersDialog.
     */
    private fun releaseDialogOnDestroy(activity: Activity, dialog: KMutableProperty0<CommonConfirmDialog?>) {
        activity.application.registerActivityLifecycleCallbacks(object : BaseActivityLifecycleCallbacks() {
            override fun onActivityDestroyed(destroyed: Activity) {
                // The callback fires for every destroyed activity in the application, so it
                // ignores all but the one the dialog was created on.
                if (destroyed != activity) return
                // Unregisters itself on the first match. Because each dialog creation registers a
                // new callback, this keeps callbacks from piling up.
                activity.application.unregisterActivityLifecycleCallbacks(this)
                // Nulls the field only if it still holds a dialog of this activity, since it may
                // already point to a newer dialog on another activity.
                if (ActivityUtils.getActivityByContext(dialog.get()?.context) == activity) dialog.set(null)
            }
        })
    }

    private fun showRemindersDialog(
        title: String?,
        content: String?,
        positiveString: String? = null,
        callback: (() -> Unit)? = null
    ) {
        ActivityUtils.getTopActivity()?.let { topActivity ->
            if (mRemindersDialog == null) {
                mRemindersDialog = CommonConfirmDialog(topActivity)
                releaseDialogOnDestroy(topActivity, ::mRemindersDialog)
            }
            if (ActivityUtils.getActivityByContext(mRemindersDialog?.context) != topActivity) {
                if (ActivityUtils.isActivityAlive(
                        ActivityUtils.getActivityByContext(
                            mRemindersDialog?.context
                        )
                    )
                ) mRemindersDialog?.dismiss()
                mRemindersDialog = CommonConfirmDialog(topActivity)
                releaseDialogOnDestroy(topActivity, ::mRemindersDialog)
            }
            mRemindersDialog?.setTitleTips(title ?: toResString(R.string.dialog_Details))
                ?.setMsg(content)
                ?.setLeftButton(R.string.dialog_know)
                ?.setRightButton(positiveString ?: toResString(R.string.view)) { callback?.invoke() }
                ?.show()
        }
    }

    /**
     * A single-button dialog whose only button logs out via the top activity. The default label is
     * dialog_registered_login.
     */
    private fun showSingleDialog(
        title: String?,
        content: String?,
        bottonId: Int = R.string.dialog_registered_login
    ) {
        ActivityUtils.getTopActivity()?.let { topActivity ->
            CommonSingleBtnDialog(topActivity, false)
                .setTitleTips(title)
                .setMsg(content)
                .setRightButton(bottonId) {
                    DorlaLioUtils.loginOut(topActivity)
                }.show()
        }
    }

    /**
     * 打开消息
     */
    fun onMessageOpened(context: Context, extras: String?) {
        LogUtils.d("-----onMessageOpened -- extras: $extras ${DorlaLioUtils.isHasLogin()}")
        // Gson returns null for a null string, so data may be null; the check below handles that
        // through data?.link.
        val data = Gson().fromJson(extras, PushExtrasBean::class.java)
        val topActivity = ActivityUtils.getTopActivity()
        // When nobody is logged in, the payload is dropped and the login screen opens on the top
        // activity, if there is one.
        if (!DorlaLioUtils.isHasLogin()) {
            topActivity?.let { it1 -> LoginActivity.start(it1) }
            return
        }

        // BusinessHelper gets the first chance; a true result means it handled the message and no
        // link is opened.
        if (BusinessHelper.dealPushMessage(
                context,
                data
            )
        ) return

        // A message without a link opens nothing.
        if (data?.link.isNullOrEmpty()) return
        DorlaLioAppLinkUtils.openActivityByUri(context, Uri.parse(data.link))
    }

    /**
     * 检测到新订单
     */
    fun hasNewOrderChecked(context: Context) {
        LogUtils.d("本地轮询")
        // Local polling builds a "newOrder" bean so the same new-order sound plays. The dialog
        // shares mDialog with pushed new orders, so the two do not stack, and confirming starts
        // MainActivity instead of following a link.
        val mPushExtrasBean = PushExtrasBean().apply {
            this.type = "newOrder"
        }
        playSound(context, mPushExtrasBean)
        showInstanceDialog(
            toResString(R.string.title_new_order),
            toResString(R.string.content_new_order)
        ) {
            MainActivity.start(context)
        }
    }
}
