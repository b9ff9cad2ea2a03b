/*
 * Groups app-wide helpers on one object. Route links open either in the in-app web view or in an
 * activity resolved from the URI. Image previews turn each input list into CDN-sized BaseImageItem
 * entries for PictureSelectorHelper, and the protocol page URLs carry the current language. Chat
 * entry points go through the top activity's imPresenter, which fetches IM data before
 * EGetSIMManager connects or opens a chat. Push messages and scheme links feed into that path,
 * with a login check first where the user may be signed out, and two formatters render a
 * per-language month label and a day/hour/minute duration.
 */
package com.dorlalio.drivers.module.common.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.dorlalio.drivers.R
import com.dorlalio.drivers.app.DorlaLioActivity
import com.dorlalio.drivers.bean.common.ImageBean
import com.dorlalio.drivers.bean.im.IMParams
import com.dorlalio.drivers.bean.push.PushExtrasBean
import com.dorlalio.drivers.module.im.helper.IMBusinessHelper
import com.dorlalio.drivers.module.im.manager.EGetSIMManager
import com.dorlalio.drivers.module.login.activity.LoginActivity
import com.dorlalio.drivers.module.webview.WebViewActivity
import com.dorlalio.drivers.utils.DorlaLioAppLinkUtils
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.drivers.utils.getDorlaLioTopActivity
import com.dorlalio.library.base.utils.HttpUrlUtils
import com.dorlalio.library.image2.album.PictureSelectorHelper
import com.dorlalio.library.image2.album.bean.BaseImageItem

import java.util.Calendar

object BusinessHelper {

    /**
     * 处理路由链接
     */
    fun dealRouteData(context: Context?, link: String?) {
        // A null link is ignored outright.
        if (link == null) {
            return
        }

        // Routes start from the top activity rather than the given context; when there is no top
        // activity, the link is dropped without notice.
        val activity = context.getDorlaLioTopActivity() ?: return
        // Links that HttpUrlUtils accepts as web URLs load in WebViewActivity; anything else is
        // parsed as a URI and passed to DorlaLioAppLinkUtils to start a matching screen.
        if (HttpUrlUtils.isHttpUrl(link)) {
            WebViewActivity.start(activity, link)
        } else {
            val routeDataUri = Uri.parse(link)
            if (DorlaLioAppLinkUtils.openActivityByUri(
                    activity,
                    routeDataUri
                )
            ) {
            }
        }
    }

    /**
     * 预览该图片
     */
    fun openPreviewPicture(activity: Activity, imageItem: ImageBean) {
        // Wraps the single image in a one-item list so the list overload does the conversion;
        // position 0 is then the only valid index.
        val imageList: ArrayList<ImageBean> = ArrayList()
        imageList.add(imageItem)
        openPreviewPicture(activity, imageList, 0)
    }

    /**
     * 预览对应的图片列表
     */
    fun openPreviewPicture(
        activity: Activity,
        imageList: List<ImageBean>,
        startPos: Int = 0
    ) {
        // An empty list opens nothing.
        if (imageList.isEmpty()) {
            return
        }

        val pictureImageList = ArrayList<BaseImageItem>()
        for (imageBean in imageList) {
            pictureImageList.add(BaseImageItem().apply {
                // Each URL is rewritten by formatCDN with the "!840.jpg" rule, so the previewer
                // loads a sized variant. List order is kept, so startPos points at the same image
                // in both lists.
                imageUrl = imageBean.imageUrl.formatCDN("!840.jpg")
            })
        }
        PictureSelectorHelper.openPreviewPicture(activity, pictureImageList, startPos)
    }

    /**
     * 预览对应的图片列表
     */
    fun openPreviewPicture(
        activity: Activity,
        startPos: Int = 0,
        imageList: List<String>
    ) {
        // startPos comes before the list here, which keeps this signature distinct from the
        // ImageBean overload once List type arguments are erased on the JVM.
        if (imageList.isEmpty()) {
            return
        }

        val pictureImageList = ArrayList<BaseImageItem>()
        for (it in imageList) {
            pictureImageList.add(BaseImageItem().apply {
                imageUrl = it.formatCDN("!840.jpg")
            })
        }
        PictureSelectorHelper.openPreviewPicture(activity, pictureImageList, startPos)
    }

    /**
     * 预览对应的图片列表
     */
    fun openPreviewPicture(
        activity: Activity,
        uriList: ArrayList<Uri>,
        position: Int = 0
    ) {
        // Uris are turned into strings and go through the same CDN rule as the URL overloads.
        val pictureImageList = ArrayList<BaseImageItem>()
        for (it in uriList) {
            pictureImageList.add(BaseImageItem().apply {
                imageUrl = it.toString().formatCDN("!840.jpg")
            })
        }
        PictureSelectorHelper.openPreviewPicture(activity, pictureImageList, position)
    }

    /**
     * 注册协议地址
     */
    fun getRegisterUrl(): String {
        // Protocol URLs differ only in the type query value. lang is read on every call, so a
        // language switch shows up on the next request.
        return "https://takeaway.app.example/member/protocol?type=31&lang=${DorlaLioLanguageUtils.getLanguage()}"
    }

    /**
     * 隐私协议地址
     */
    fun getPrivacyAgreement(): String {
        return "https://takeaway.app.example/member/protocol?type=32&lang=${DorlaLioLanguageUtils.getLanguage()}"
    }

    /**
     * 关于页面地址
     */
    fun getAbout(): String {
        return "https://takeaway.app.example/member/protocol?type=33&lang=${DorlaLioLanguageUtils.getLanguage()}"
    }

    /**
     * 销毁账号协议
     */
    fun getDestroyAccountAgreementUrl(): String {
        return "https://takeaway.app.example/member/protocol?type=34&lang=${DorlaLioLanguageUtils.getLanguage()}"
    }

    /**
     * 考勤规则地址
     */
    fun getAttendanceUrl(): String {
        return "https://takeaway.app.example/member/protocol?type=35&lang=${DorlaLioLanguageUtils.getLanguage()}"
    }

    /**
     * 电池操作指引地址
     */
    fun getBatteryUrl(): String {
        return "https://takeaway.app.example/member/protocol?type=42&lang=${DorlaLioLanguageUtils.getLanguage()}"
    }

    // Read as properties too (AboutUsActivity, PermissionsListActivity).
    val registerUrl: String @JvmName("registerUrlValue") get() = getRegisterUrl()
    val privacyAgreement: String @JvmName("privacyAgreementValue") get() = getPrivacyAgreement()
    val about: String @JvmName("aboutValue") get() = getAbout()
    val batteryUrl: String @JvmName("batteryUrlValue") get() = getBatteryUrl()

    /**
     * Returns whether the push was recognised; null gives false. A talkor push opens a
     * conversation when talkorChatId is set and the contact list (isChat false) otherwise. With no
     * top activity, it falls back to the scheme intent, which also deals with a signed-out user.
     */
    fun dealPushMessage(context: Context, pushExtrasBean: PushExtrasBean?): Boolean {
        if (pushExtrasBean == null) {
            return false
        }

        if (pushExtrasBean.isTalkorType) {
            context.getDorlaLioTopActivity()?.let { topActivity ->
                pushExtrasBean.talkorChatId?.let {
                    openChat(topActivity, true, IMParams().apply {
                        chat_id = it
                        from = 1
                    })
                } ?: run {
                    openChat(topActivity, false, IMParams().apply {
                        from = 1
                    })
                }
            } ?: run {
                openChatByScheme(context, pushExtrasBean.talkorChatId)
            }
            return true
        } else if (pushExtrasBean.isMeiqiaType) {
            return true
        }
        return false
    }

    /**
     * 用户可能还没有登录,需要先跳转到登录页面
     */
    fun openChatByScheme(context: Context, chatId: String?, flagNewTask: Boolean = true): Boolean {
        // Signed-out users are sent to LoginActivity and the call still reports true, so the chat
        // itself is not opened in that case.
        if (!DorlaLioUtils.isHasLogin) {
            LoginActivity.start(context)
            return true
        }

        // The top activity is only checked for presence; the intent is still started from the
        // given context.
        context.getDorlaLioTopActivity() ?: return false
        // A null or empty chatId targets the chat list; otherwise the id is appended as the chatid
        // query, e.g. chatId 42 yields chatid=42.
        val scheme = if (TextUtils.isEmpty(chatId)) {
            "egetsdriverapp://redirect/imchatlist"
        } else {
            "egetsdriverapp://redirect/imchat?chatid=$chatId"
        }
        val debriefingIntent = Intent(Intent.ACTION_VIEW).apply {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, hence the default of true.
            if (flagNewTask) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            data = Uri.parse(scheme)
        }
        // A failed start, such as no app handling the scheme, is printed and reported as false.
        try {
            context.startActivity(debriefingIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 初始化im
     */
    fun initChat(activity: Activity, showLoading: Boolean = false) {
        // Only logged-in users connect. The request goes through the activity's imPresenter, so an
        // activity that is not a DorlaLioActivity, or that has no presenter, starts nothing.
        if (!DorlaLioUtils.isHasLogin) {
            return
        }

        (if (activity is DorlaLioActivity<*, *>) activity else null)?.imPresenter?.requestIMData(
            IMParams(),
            false,
            showLoading
        ) { imBean ->
            // a logout may come before the token answer: then no connect, and the token is forgotten
            if (DorlaLioUtils.isHasLogin) EGetSIMManager.startConnect(activity, imBean!!)
            else IMBusinessHelper.deleteAllCacheData()
        }
    }

    /**
     * 打开联系人列表
     */
    fun openChatContactList(activity: Activity) {
        // isChat false with no params opens the contact list rather than a conversation.
        openChat(activity, false, null)
    }

    /**
     * 联系客服
     */
    fun contactService(activity: Activity, imParams: IMParams? = null) {
        // isChat true opens a conversation; null params become a default IMParams inside openChat.
        openChat(activity, true, imParams)
    }

    /**
     * 打开聊天
     */
    fun openChat(activity: Activity, isChat: Boolean, imParams: IMParams?) {
        (if (activity is DorlaLioActivity<*, *>) activity else null)?.imPresenter?.requestIMData(
            imParams ?: IMParams(),
            true
        ) { imBean ->
            EGetSIMManager.startChat(activity, imBean!!, isChat)
        }
    }

    /**
     * 格式化
     */
    fun formatMonth(context: Context, calendar: Calendar): String {
        // Calendar.MONTH is zero-based, so one is added: March gives 3.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        // zh_cn gives the year, 年, a two-digit month and 月. en_us gives a three-letter month name,
        // a comma and the year. Any other language gives a two-digit month, the R.string.month
        // text, a comma and the year.
        return when (DorlaLioLanguageUtils.getLanguage()) {
            "zh_cn" -> "${year}年${"%02d".format(month)}月"
            "en_us" -> {
                val monthStr = when (month) {
                    1 -> "Jan"
                    2 -> "Feb"
                    3 -> "Mar"
                    4 -> "Apr"
                    5 -> "May"
                    6 -> "Jun"
                    7 -> "Jul"
                    8 -> "Aug"
                    9 -> "Sep"
                    10 -> "Oct"
                    11 -> "Nov"
                    12 -> "Dec"
                    else -> ""
                }
                "$monthStr,${year}"
            }
            else -> {
                "${"%02d".format(month)}${context.resources.getString(R.string.month)},${year}"
            }
        }
    }

    fun formatTime(context: Context, millisecond: Long): String {
        // Integer division truncates at each step. Example: 90,061,000 ms is 90061 s, which gives
        // 1 day, 1 hour and 1 minute, and the leftover second is dropped.
        val second = millisecond / 1000
        val day = second / (24 * 3600)
        // Hours come from the remainder after whole days, and minutes from the remainder after
        // whole hours.
        val hour = second % (24 * 3600) / 3600
        val minute = second % 3600 / 60
        return StringBuilder().apply {
            if (day > 0) {
                append(day).append(context.resources.getString(R.string._day))
            }
            if (hour > 0) {
                append(hour).append(context.resources.getString(R.string.hour))
            }
            if (minute > 0) {
                append(minute).append(context.resources.getString(R.string.minute))
            }
            // Seconds are shown only when days, hours and minutes are all zero; e.g. 45,000 ms
            // gives 45 plus the second label, and 0 ms gives 0 seconds.
            if (isEmpty()) {
                append(second).append(context.resources.getString(R.string.second))
            }
        }.toString()
    }
}
