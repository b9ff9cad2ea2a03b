/*
 * Wraps the IM chat library's singleton helper for the rider app. It picks the server environment,
 * builds the library's default configuration, and turns business IMParams plus the stored customer
 * into init parameters for each call. Every public call that talks to the IM server first runs
 * beforeStart, so the helper is initialised lazily with the application context. It then rebuilds
 * IMInitParams from scratch and hands them to IMChatHelper. The default avatar getters and the
 * configuration both depend on getIMEnvironment, which is evaluated again on each access rather
 * than cached.
 */
package com.dorlalio.drivers.module.im.manager

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.im.IMParams
import com.dorlalio.drivers.http.DorlaLioApiHelper
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.im.config.ImageDisplayModule
import com.dorlalio.drivers.module.im.impl.IMAdapterImpl
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.formatCDN
import com.dorlalio.im.bean.ChatConversationBean
import com.dorlalio.im.bean.IMInitParams
import com.dorlalio.im.bean.IMMessageInfo
import com.dorlalio.im.bean.IMTokenInfo
import com.dorlalio.im.callback.IMCallBack
import com.dorlalio.im.chat.IMChatActivity
import com.dorlalio.im.config.IMDefaultConfig
import com.dorlalio.im.config.IMEnvironment
import com.dorlalio.im.config.IMThemeStyle
import com.dorlalio.im.helper.IMChatHelper

/**
 * des: im管理类
 */
object EGetSIMManager {

    /**
     * The checks run in order, so a ".com" host wins over the dev flag. With the literal tested
     * here neither string check matches, which leaves DEV when isDevEnvironmentByConfig is true
     * and HK otherwise.
     */
    private fun getIMEnvironment(): IMEnvironment {
        val environment: IMEnvironment
        environment = if ("https://rider.example".endsWith(".com")) {
            IMEnvironment.RELEASE
        } else if ("https://rider.example".contains("dev-") || DorlaLioApiHelper.isDevEnvironmentByConfig) {
            IMEnvironment.DEV
        } else {
            IMEnvironment.HK
        }

        return environment
    }

    /**
     * Identity comparison is enough because enum constants are singletons. Everything other than
     * RELEASE, including HK, counts as non-release and selects the dev-host default avatars.
     */
    private fun isReleaseEnvironment(): Boolean {
        return getIMEnvironment() === IMEnvironment.RELEASE
    }

    /**
     * 获取用户默认头像
     * @return String
     */
    val defaultUserAvatar: String
        get() = if (!isReleaseEnvironment()) "https://img.dev.example/p/118159/947e64399b53031a97d1a41951a10361.png"
        else "https://img.example/p/118159/d78c08aa665203ee692249a63e3e68cc.png"

    /**
     * 获取默认店铺头像
     * @return String
     */
    val defaultStoreAvatar: String
        get() = if (!isReleaseEnvironment()) "https://img.dev.example/p/118144/31e5d644619979e3341f00a4464a0906.png"
        else "https://img.example/p/118144/341793f1f2545091760aa83506f77930.png"

    /**
     * 获取骑手默认头像
     * @return String
     */
    val defaultRiderAvatar: String
        get() = if (!isReleaseEnvironment()) "https://img.dev.example/p/118667/9efa11a2861e4390d4349e0f4d789710.png"
        else "https://img.example/p/118667/8dc6bd24bc59fae6de653d7be8c01425.png"


    /**
     * 获取用户头像
     * @param avatar 自己用户头像
     * @return String
     */
    fun getUserAvatar(avatar: String?): String? {
        // TextUtils.isEmpty treats null and "" alike, so both return defaultUserAvatar. A string
        // of spaces is not empty and is returned unchanged.
        return if (TextUtils.isEmpty(avatar)) defaultUserAvatar else avatar
    }


    /**
     * 获取店铺头像
     * @param avatar 店铺用户头像
     * @return String
     */
    fun getStoreAvatar(avatar: String?): String? {
        // Same fallback as getUserAvatar but with the store default, so the result is never null
        // even though the type allows it.
        return if (TextUtils.isEmpty(avatar)) defaultStoreAvatar else avatar
    }


    /**
     * 获取骑手头像
     * @param avatar 骑手头像
     * @return String
     */
    fun getRiderAvatar(avatar: String?): String? {
        // createInitParams calls this for the current user, so a rider without an avatar is sent
        // to IM with the default rider image for the current environment.
        return if (TextUtils.isEmpty(avatar)) defaultRiderAvatar else avatar
    }


    /**
     * 初始化IM
     * @param context Context 全局上下文
     * @param startConnect Boolean 是否打开连接
     */
    fun init(context: Context, startConnect: Boolean = false) {
        // beforeStart calls this only while the helper reports it has not been initialised. A
        // direct call passes a fresh configuration to the helper's init whatever its state.
        val defaultConfig = createDefaultConfig()
        IMChatHelper.getInstance().init(context, defaultConfig)
    }


    /**
     * 创建IM默认配置信息
     * @return IMDefaultConfig
     */
    private fun createDefaultConfig(): IMDefaultConfig {
        // The environment is fixed into the configuration here, and beforeStart does not rebuild
        // the configuration once hasInit() is true.
        val environment = getIMEnvironment()
        val imageDisplayModule = ImageDisplayModule()

        //初始化默认配置
        val config = IMDefaultConfig.DefaultConfigBuilder()
            .setIMImageDisplayModule(imageDisplayModule) //消息中图片显示模板
            .setThemeStyle(IMThemeStyle.BLUE) //主题样式（默认蓝色）
            .setDefaultHeadRes(R.mipmap.customer_header_default) //默认头像
            .setDefaultImageRes(R.mipmap.default_icon) //默认图片资源
            .setDefaultConversationListImageRes(R.mipmap.icon_message_empty) //默认会话列表空图片
            .setAppId("YOUR_IM_APP_ID") //设置业务id
            .setAdapterImpl(IMAdapterImpl()) //设置AdapterImpl
            .setWriteTimeout(30 * 1000) // 写入超时时间30秒
            .setConnectTimeout(30 * 1000) //连接超时时间30秒
            .setReadTimeout(30 * 1000) //读取超时时间30秒
            .setPrintLog(false) //是否打印日志
            .setEnvironment(environment) /*配置环境，
         IMEnvironment.RELEASE 正式环境
         IMEnvironment.DEV     开发环境*/
            .build()
        return config
    }


    /**
     * 创建IM初始化参数
     * @param imParams IMParams 业务传递的参数
     * @return IMInitParams
     */
    private fun createInitParams(imParams: IMParams): IMInitParams {
        // A new IMInitParams is built on every call, so token, profile and phone reflect the
        // current IMParams and the customer stored at that moment.
        val initParams = IMInitParams()

        //token信息
        val tokenInfo = IMTokenInfo()
        // Both tokens come from the caller's IMParams, not from local storage.
        tokenInfo.token = imParams.talkor_token
        tokenInfo.refresh_token = imParams.refresh_token
        initParams.setTokenInfo(tokenInfo)

        // The customer may be null. Uid and nickname then become null, while the avatar still
        // falls back to the default rider image.
        val customer = DorlaLioUtils.customer

        //业务用户的id
        initParams.setUid(customer?.uuid)
        // 业务用户的头像 有尺寸选择的需要把格式化拼接到路径的后面
        val thumbAvatar = getRiderAvatar(customer?.avatar)?.formatCDN("!128x128.jpg", true)
        // Because getRiderAvatar substitutes the default for a null or empty avatar, the size
        // suffix is applied to the default image as well.
        initParams.setAvatar(thumbAvatar)
        //业务用户昵称
        initParams.setUserName(customer?.nickname)


        //业务用户手机号和区号
        val lastMobile = DorlaLioUtils.getLastMobileForIM()
        // Expects the country code at index 0 and the number at index 1. A null list leaves both
        // null, while a list with fewer than two entries throws IndexOutOfBoundsException.
        initParams.setCountryCode(lastMobile?.get(0))
        initParams.setPhone(lastMobile?.get(1))

        //业务用户的类型
        initParams.setUserType(1)

        //客户端类型
        initParams.setClientType("RIDER")

        //设备编码
        initParams.setDeviceCode(DorlaLioUtils.getUUID())
        // User type 1 and client type RIDER are the same on every call, and the device code comes
        // from DorlaLioUtils.getUUID().
        return initParams
    }


    /**
     * 当退出应用再次返回应用时，判断IM是否断开，并连接上
     * @param activity Activity
     */
    fun startConnectWhenBreak(activity: Activity){
        // Only the connection flag is checked. When connected nothing happens; otherwise
        // reconnection is handed to BusinessHelper.initChat with this activity.
        if (!IMChatHelper.getInstance().isConnect){
            BusinessHelper.initChat(activity)
        }
    }

    /**
     * 创建IM连接url
     * @param context Context
     * @param imParams IMParams
     */
    fun startConnect(context: Context,imParams: IMParams) {
        // Must run before createInitParams and the helper call, so the helper is initialised
        // before it is asked to connect.
        beforeStart(context)
        val initParams: IMInitParams = createInitParams(imParams)
        // The null third argument registers no callback, so this method cannot report whether the
        // connection succeeded.
        IMChatHelper.getInstance().startConnect(context,
            initParams,
            null)
    }


    /**
     * 开始进入im会话列表、聊天
     * @param activity Activity
     * @param imParams IMParams
     * @param isChat Boolean true为进入聊天 false为进入会话列表
     */
    fun startChat(activity: Activity, imParams: IMParams, isChat: Boolean = true) {
        // The route is opened as soon as startConnect returns, and any connection progress is left
        // to the helper.
        startConnect(activity, imParams)
        startChatRoute(activity, imParams, isChat)

    }


    /**
     * im聊天路由
     * @param activity Activity
     * @param imParams IMParams
     * @param isChat Boolean
     */
    private fun startChatRoute(activity: Activity, imParams: IMParams, isChat: Boolean) {
        // Route priority: isChat false opens the conversation list; otherwise a non-empty chat_id
        // wins, then customer service, then a chat built from chatUser and invitationUser. For
        // example, isChat true, chat_id "" and isChatToCustomerService() true opens the customer
        // service chat with keyword and keywordType.
        if (!isChat) {
            //进入会话列表
            IMChatHelper.getInstance().startConversationList(activity, imParams.customer_service_phone)
        } else {
            //有对话id,直接进入
            if (!TextUtils.isEmpty(imParams.chat_id)) {
                // customer_service_phone is passed on every route except the plain startChat
                // branch.
                IMChatHelper.getInstance().startChatByChatId(activity, imParams.customer_service_phone, imParams.chat_id)
            } else if (imParams.isChatToCustomerService()) {
                //跟平台客服聊天
                IMChatHelper.getInstance().startCustomerServiceChat(activity, imParams.customer_service_phone, imParams.keyword, imParams.keywordType)
            } else {
                //进入聊天
                IMChatHelper.getInstance().startChat(
                    activity,
                    imParams.chatUser,
                    imParams.invitationUser,
                    imParams.keyword,
                    imParams.keywordType)
            }
        }

    }


    /**
     * 退出聊天
     */
    fun endChat() {
        // Unlike the request methods, this skips beforeStart and builds no init params.
        IMChatHelper.getInstance().endChat()
    }


    /**
     * 格式化IMMessageInfo ，将消息状态等信息转化成IM需要的格式
     * @param context Context 上下文
     * @param imMessageInfo IMMessageInfo 业务层传递过来的
     */
    fun formatIMMessageInfo(context: Context, imMessageInfo: IMMessageInfo) {
        // The helper does all the formatting, with no init check and no init params.
        IMChatHelper.getInstance().formatIMMessageInfo(context, imMessageInfo)
    }


    /**
     * 获取当前用户IM的未读数量
     * @param context Context
     * @param imParams IMParams
     * @param imCallBack IMCallBack
     */
    fun getUnreadMessageNum(
        context: Context, imParams: IMParams,
        imCallBack: IMCallBack<Any?>?,
    ) {
        // Same order as startConnect: init check, then fresh params. The callback, possibly null,
        // is passed straight through.
        beforeStart(context)
        val imInitParams: IMInitParams = createInitParams(imParams)
        IMChatHelper.getInstance()
            .getUnreadMessageNum(context, imInitParams, imCallBack)
    }


    /**
     * 调用IM前执行
     * @param context Context
     */
    private fun beforeStart(context: Context){
        // Initialisation runs only while hasInit() is false, so later calls keep the configuration
        // built the first time.
        if (!IMChatHelper.getInstance().hasInit()) {
            // Even when an Activity is passed in, init receives the application context.
            val applicationContext = context.applicationContext
            init(applicationContext)
        }
    }


    /**
     * 获取最近会话列表
     * @param activity Activity
     * @param imParams IMParams IM相关的业务数据
     * @param hourBefore Int 时间长短
     * @param imCallBack IMCallBack IM回调
     */
    fun requestIMMessageRecent(
        activity: Activity, imParams: IMParams,
        hourBefore: Int,
        imCallBack: IMCallBack<Any>?,
    ) {
        // hourBefore goes unchanged to the helper's time-span overload of
        // requestChatConversationList. requestIMMessageList uses the overload that takes a cutoff
        // time and page size.
        beforeStart(activity)
        val initParams: IMInitParams = createInitParams(imParams)
        IMChatHelper.getInstance()
            .requestChatConversationList(activity,
                initParams,
                hourBefore,
                imCallBack)
    }

     /**
     * 获取会话列表
     * @param activity Activity
     * @param imParams IMParams IM相关的业务数据
     * @param beforeTime Long 拉取这个时间之前的数据
     * @param pageSize Int  拉数据的个数
     * @param imCallBack IMCallBack IM回调
     */
     fun requestIMMessageList(activity: Activity, imParams: IMParams,
                              beforeTime: Long? = 0,
                              pageSize: Int = 20,
                              imCallBack: IMCallBack<Any>?){
         // The defaults give beforeTime 0 and pageSize 20. beforeTime may also be null, and both
         // values are forwarded unchanged.
         beforeStart(activity)
         val initParams: IMInitParams = createInitParams(imParams)
         IMChatHelper.getInstance()
             .requestChatConversationList(activity,
                 initParams,
                 beforeTime,
                 pageSize,
                 imCallBack)
     }




    /**
     * 修改会话信息
     *  @param activity Activity
     * @param imParams IMParams  IM相关的业务数据
     * @param chatConversationBean ChatConversationBean IM相关的会话对象数据
     * @param imCallBack IMCallBack<Any> IM回调
     */
    fun updateChatConversation(activity: Activity, imParams: IMParams,
                               chatConversationBean: ChatConversationBean,
                               imCallBack: IMCallBack<Any>?){
        // The conversation bean is forwarded as given, together with freshly built init params.
        beforeStart(activity)
        val initParams: IMInitParams = createInitParams(imParams)
        IMChatHelper.getInstance().updateChatConversation(activity,
            initParams,
            chatConversationBean,
            imCallBack)
    }



    /**
     * 是否来自IM
     * @param requestCode Int
     * @return Boolean
     */
     fun isFromIM(requestCode: Int): Boolean {
         // True only for IMChatActivity.REQUEST_CHOOSE_POSITION; every other code returns false.
         return requestCode == IMChatActivity.REQUEST_CHOOSE_POSITION
     }

}
