/*
 * Connects the IM library to the app by implementing AdapterImpl callbacks with app activities,
 * helpers and EventBus. Pickers for media, orders and locations are started here. Media and
 * location results come back through dealOnActivityResult, which turns media picks into
 * IMChatFileBean items and location picks into a string list. Incoming messages and read actions
 * are not handled here directly. They are posted as CommonEvent objects with different codes for
 * app screens to observe.
 */
package com.dorlalio.drivers.module.im.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.drivers.app.DorlaLioApplication
import com.dorlalio.drivers.bean.event.CommonEvent
import com.dorlalio.drivers.bean.push.PushExtrasBean
import com.dorlalio.drivers.module.im.activity.IMSelectOrderActivity
import com.dorlalio.drivers.module.location.SelectLocationActivity
import com.dorlalio.drivers.module.location.navigation.NavigationLocationActivity
import com.dorlalio.drivers.module.push.PushHelper
import com.dorlalio.drivers.utils.DorlaLioAppLinkUtils
import com.dorlalio.drivers.utils.DorlaLioLanguageUtils
import com.dorlalio.drivers.utils.DorlaLioUtils
import com.dorlalio.drivers.utils.showToast
import com.dorlalio.im.base.IMBaseObserver
import com.dorlalio.im.bean.ChatConversationBean
import com.dorlalio.im.bean.ChatMessage
import com.dorlalio.im.bean.IMChatFileBean
import com.dorlalio.im.bean.IMChatOrderInfo
import com.dorlalio.im.bean.IMOrderContent
import com.dorlalio.im.callback.IMCallBack
import com.dorlalio.im.chat.IMChatActivity
import com.dorlalio.im.interfaces.AdapterImpl
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.image2.album.PictureSelectorHelper
import com.dorlalio.library.image2.album.bean.BaseImageItem
import com.dorlalio.library.image2.album.bean.PictureSelectorParams

import org.greenrobot.eventbus.EventBus

class IMAdapterImpl : AdapterImpl() {

    /**
     * Nothing is done on the app side for any type.
     */
    override fun quitChat(type: Int) {
    }

    override fun getCurrentLang(): String {
        val lang = DorlaLioLanguageUtils.getLanguage()
        // Only these three codes pass through unchanged; any other language value is reported as
        // en_us.
        return when (lang) {
            "km_kh" -> "km_kh"
            "zh_cn" -> "zh_cn"
            "lo_la" -> "lo_la"
            else -> "en_us"
        }
    }

    /**
     * activity must be non-null because of the !! below. The picked media reaches the chat later
     * through dealOnActivityResult, not through this call. The album allows up to 9 items, with
     * video limits of 3 minutes when selecting and 1 minute when recording; the camera path sets
     * only no-crop and the 9-item limit.
     */
    override fun startAlbumOrCamera(activity: Activity?, type: Int, imCallBack: IMCallBack<*>?) {
        if (isAlbumType(type)) {
            PictureSelectorHelper.openAlbumAll(activity!!, PictureSelectorParams.Builder()
                .setCropValue(false)
                .setSelectNumValue(9)
                .setSelectVideoMaxMinutes(3)
                .setRecorderVideoMaxMinutes(1)
                .build()
            )
        } else {
            PictureSelectorHelper.takePhoto(activity!!, PictureSelectorParams.Builder()
                .setCropValue(false)
                .setSelectNumValue(9)
                .build()
            )
        }
    }

    override fun openPreviewPicture(
        activity: Activity?,
        imageUrls: MutableList<String>?,
        startPos: Int
    ) {
        // A null or destroyed activity, or a null or empty URL list, opens nothing.
        activity?.let {
            if (it.isDestroyed) {
                return
            }

            if (imageUrls.isNullOrEmpty()) {
                return
            }

            // Each URL becomes one BaseImageItem in the same order, so startPos points to the same
            // position in both lists.
            val newList = mutableListOf<BaseImageItem>()
            for (i in imageUrls.indices) {
                val imageItem = BaseImageItem()
                imageItem.imageUrl = imageUrls[i]
                newList.add(imageItem)
            }

            PictureSelectorHelper.openPreviewPicture(it, newList, startPos)
        }
    }

    /**
     * Returns a list of IMChatFileBean for picked media, the String list for
     * REQUEST_CHOOSE_POSITION, and null otherwise.
     */
    override fun dealOnActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Any? {
        // 37155 / 37157: album and camera results
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureSelectorHelper.REQUEST_ALBUM || requestCode == PictureSelectorHelper.REQUEST_CAMERA)) {
            if (data != null) {
                // activity must be non-null here; if parsing yields a null or empty list, control
                // falls through to the null return.
                val selectImageList = PictureSelectorHelper.parsePictureDataList(activity!!, data)
                if (!selectImageList.isNullOrEmpty()) {
                    val sendList = mutableListOf<IMChatFileBean>()
                    for (i in selectImageList.indices) {
                        val item = selectImageList[i]
                        val bean = IMChatFileBean()
                        bean.localFileUrl = item.imageUrl
                        bean.localFileUri = item.imagePath
                        bean.duration = item.duration
                        // Video is checked before audio, so an item flagged as both is sent as
                        // type 3; an item with neither flag is type 1.
                        if (item.isVideo) {
                            bean.file_type = 3
                        } else if (item.isAudio) {
                            bean.file_type = 2
                        } else {
                            bean.file_type = 1
                        }
                        sendList.add(bean)
                    }
                    return sendList
                }
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == IMChatActivity.REQUEST_CHOOSE_POSITION) {
            data?.let {
                // The list is null when the extra is missing and is returned as it is.
                val p = it.getStringArrayListExtra("data")
                LogUtils.d("--$p")
                return p
            }
        }

        // Reached for non-OK results, other request codes, missing data, or an empty media pick.
        return null
    }

    override fun onClickInChatContentItem(context: Context?, what: Int, obj: Any?) {
        when (what) {
            // Only what == 7 is handled, and the type of obj picks the action: IMChatOrderInfo
            // shows a toast with its order_id, and IMOrderContent opens its link URI.
            7 -> {
                val orderInfo = if (obj is IMChatOrderInfo) obj else null
                orderInfo?.let {
                    showToast(this, "点击了订单模块: ${it.order_id}")
                }

                val order: IMOrderContent? = if (obj is IMOrderContent) obj else null
                // A null linkItem or value opens nothing; otherwise the !! requires that context
                // resolve to an Activity.
                order?.linkItem?.value?.let {
                    DorlaLioAppLinkUtils.openActivityByUri(
                        ActivityUtils.getActivityByContext(context)!!,
                        Uri.parse(it)
                    )
                }
            }
        }
    }

    override fun showMessageToast(context: Context?, message: String?) {
        showToast(this, message)
    }

    override fun chooseOrderItem(activity: Activity?, map: Map<String, String>?) {
        activity?.let {
            // IMChatActivity.REQUEST_CHOOSE_ORDER is the request code for the result that
            // IMSelectOrderActivity returns with im_order_no and im_order_type.
            IMSelectOrderActivity.start(it, map, IMChatActivity.REQUEST_CHOOSE_ORDER)
        }
    }

    override fun getXLldValue(): String? {
        // Uses the same region lookup as getRegionCode below, with the application object as
        // context.
        return CommonUtils.getLldValue(DorlaLioApplication.getApplicationObj(), DorlaLioUtils.getRegionCode(0L))
    }

    override fun choosePosition(activity: Activity?, requestCode: Int) {
        activity?.let {
            SelectLocationActivity.startForResult(it, requestCode)
        }
    }

    /**
     * Navigation opens only when the activity, the message and its positionMessage are all
     * non-null.
     */
    override fun showMapForNavigation(activity: Activity?, chatMessage: ChatMessage?) {
        activity?.let {
            chatMessage?.let { chatMsg ->
                chatMsg.positionMessage?.let { position ->
                    NavigationLocationActivity.start(it, position.lat, position.lng, position.address)
                }
            }
        }
    }

    override fun getRegionCode(): Long {
        return DorlaLioUtils.getRegionCode(0L)
    }

    /**
     * Only a sound is played, built from the incoming message; a null context or message does
     * nothing.
     */
    override fun sendNotification(context: Context?, chatMessage: ChatMessage?) {
        if (context == null) {
            return
        }

        if (chatMessage == null) {
            return
        }

        val newMessage = ChatMessage()
        newMessage.chat_id = chatMessage.chat_id
        PushHelper.playSound(context, PushExtrasBean.createIMPushExtraBean(chatMessage))
    }

    override fun getUAValueStr(): String {
        return DorlaLioUtils.buildUserAgent()
    }

    override fun receiveChatMessage(
        chatMessage: ChatMessage?,
        chatConversationBean: ChatConversationBean?
    ) {
        // Code 1 carries the message in obj and the conversation in obj2, so subscribers can tell
        // it apart from the read event by its code.
        val commonEvent = CommonEvent(1)
        commonEvent.obj = chatMessage
        commonEvent.obj2 = chatConversationBean
        EventBus.getDefault().post(commonEvent)
    }

    override fun executeCallBack(action: Int, obj: Any?, obj2: Any?) {
        // Only read actions are forwarded, as CommonEvent(3) with no payload; obj and obj2 are not
        // passed on, and other actions post nothing.
        if (action == IMBaseObserver.ACTION_READ) {
            val commonEvent = CommonEvent(3)
            EventBus.getDefault().post(commonEvent)
        }
    }

}
