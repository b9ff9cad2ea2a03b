/*
 * Routes links in the app's own URI scheme and reads values out of URIs. A chat link opens the
 * chat list or one chat from whichever activity is on top. Any other link in that scheme is
 * rewritten to the second scheme and sent out as a view intent. The query and path helpers are
 * stateless and can be used on their own.
 */
package com.dorlalio.drivers.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.im.IMParams
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.main.MainActivity
import java.net.URLDecoder

object DorlaLioAppLinkUtils {
    /**
     * 基本跳转的scheme
     */
    const val URI_BASE_SCHEME = "egetsdriverapp://"
    const val URI_NEW_BASE_SCHEME = "egetsrider://"

    /**
     * 会话相关
     */
    const val URI_CHAT_BASE_SCHEME = "redirect/imchat"
    const val URI_CHAT_LIST_PATH = URI_CHAT_BASE_SCHEME + "list"//会话列表
    const val URI_CHAT_DETAIL_PATH = URI_CHAT_BASE_SCHEME + "?chatid"//会话详情
    const val URI_CHAT_SCHEME_KEY_ID = "chatid"


    /**
     * 跳转
     *
     * @param context Context
     * @param uri uri目标
     */
    fun openActivityByUri(context: Context, uri: String?): Boolean {
        return if (uri != null) {
            openActivityByUri(context, Uri.parse(uri))
        } else false
    }

    /**
     * 跳转
     *
     *  eg：跳转某个会话 egetsdriverapp://redirect/imchat?chatid=1630310713001%E2%80%9D
     *
     * @param context Context
     * @param uri uri目标
     */
    fun openActivityByUri(context: Context, uri: Uri?): Boolean {
        if (uri == null) return false

        //拿到uri字符串,并判断是否是路由协议
        val uriString = uri.toString()
        // Only strings that begin with URI_BASE_SCHEME are handled; anything else, including a URI
        // already in URI_NEW_BASE_SCHEME, returns false with no navigation.
        if (!uriString.startsWith(URI_BASE_SCHEME)) return false

        //会话跳转
        if (uriString.startsWith(URI_BASE_SCHEME + URI_CHAT_BASE_SCHEME)) {
            // Chat screens are opened from the top activity, not from the passed context; if no
            // activity is on top, nothing opens and the method still returns false.
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.apply {
                //uri对应的实例
                val parse = Uri.parse(uriString)
                //首先检查chat id
                val chatId = getQueryParameterByUri(parse, URI_CHAT_SCHEME_KEY_ID)
                // For example, "...redirect/imchat?chatid=123" opens chat 123, while
                // "...redirect/imchatlist?chatid=123" still opens the list because the list check
                // wins.
                if (TextUtils.isEmpty(chatId)||uriString.contains("redirect/imchatlist")) {
                    //没有chatid或者是会话列表，就直接跳到会话列表
                    BusinessHelper.openChatContactList(this)
                } else {
                    //跳转到会话详情
                    val params = IMParams()
                    params.chat_id = chatId
                    params.from = 1
                    BusinessHelper.openChat(this, true, params)
                }
            }
            return false
        }

        //其他
        val newUriString = uriString.replace(URI_BASE_SCHEME, URI_NEW_BASE_SCHEME )
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(newUriString)
            if(newUriString.contains("redirect/orderlist")){
               intent.putExtra("id",MainActivity::class.java)
            }
            // NEW_TASK is set so that startActivity also works when the context is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return true
        } catch (e: Exception) {

            // Any failure, such as no activity handling the rewritten URI, shows a version-error
            // toast and falls through to return false.
            showToast(R.string.tip_error_version)
            e.printStackTrace()
        }

        return false
    }

    /**
     * 从 Intent 获取参数
     */
    fun getQueryParameterByIntent(intent: Intent?, key: String): String? {
        return intent?.data?.getQueryParameter(key)
    }

    /**
     * 从 Uri 获取参数
     */
    fun getQueryParameterByUri(uri: Uri?, key: String): String? {
        return uri?.getQueryParameter(key)
    }

    fun getWebViewPathUrl(uri: Uri?, valueDefault: String): String {
        var result = valueDefault
        if (uri != null) {
            // Only a null uri yields valueDefault; a missing or empty path yields "".
            var pathString = URLDecoder.decode(uri.path ?: "", "UTF-8")
            // Drops the first character, the leading slash, so a path "/page" gives "page".
            if (pathString.isNotEmpty()) pathString = pathString.substring(1)

            if (pathString != null) result = pathString
        }
        return result
    }
}
