/*
 * Hook base class that the business app extends. Unless overridden, most hooks do nothing or
 * return a fixed default: language "en_us", region 0, null for the value getters and null for
 * activity results. showMessageToast is the one hook that shows something by default.
 */
package com.dorlalio.im.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.callback.IMCallBack;

import java.util.List;
import java.util.Map;

/**
 * 业务层挂钩：选图、选位置、选订单、导航、通知、语言等，由业务层覆盖
 */
public abstract class AdapterImpl {

    /** 相册 */
    public static final int TYPE_ALBUM = 1;
    /** 拍照 */
    public static final int TYPE_CAMERA = 2;

    public void quitChat(int type) {
    }

    public String getCurrentLang() {
        return "en_us";
    }

    public void startAlbumOrCamera(Activity activity, int type, IMCallBack<?> imCallBack) {
    }

    /**
     * Only TYPE_ALBUM (1) counts as album; any other value, TYPE_CAMERA (2) included, gives false.
     */
    public boolean isAlbumType(int type) {
        return type == TYPE_ALBUM;
    }

    public void openPreviewPicture(Activity activity, List<String> imageUrls, int startPos) {
    }

    /**
     * Returns null by default, meaning no result was produced.
     */
    public Object dealOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return null;
    }

    public void onClickInChatContentItem(Context context, int what, Object obj) {
    }

    /**
     * A null context or message is ignored; an empty string still shows an empty toast.
     */
    public void showMessageToast(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void chooseOrderItem(Activity activity, Map<String, String> map) {
    }

    public String getXLldValue() {
        return null;
    }

    public void choosePosition(Activity activity, int requestCode) {
    }

    public void showMapForNavigation(Activity activity, ChatMessage chatMessage) {
    }

    public long getRegionCode() {
        return 0L;
    }

    public void sendNotification(Context context, ChatMessage chatMessage) {
    }

    public String getUAValueStr() {
        return null;
    }

    public void receiveChatMessage(ChatMessage chatMessage, ChatConversationBean chatConversationBean) {
    }

    public void executeCallBack(int action, Object obj, Object obj2) {
    }
}
