/*
 * Text helpers for the chat UI. They route toasts through the business hooks when these are
 * configured, pick preview text by message and content type, add the "@ me" prefix to conversation
 * previews, and format time labels.
 */
package com.dorlalio.im.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.interfaces.AdapterImpl;

public class IMChatUtils {

    public static void showMessageToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        // With no AdapterImpl configured, a plain short toast is shown; null or empty messages are
        // dropped before either path.
        AdapterImpl adapterImpl = IMChatHelper.getInstance().getAdapterImpl();
        if (adapterImpl != null) {
            adapterImpl.showMessageToast(context, message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 消息的展示文本
     */
    public static String getContentText(Context context, Integer msgType, Integer contentType, String content) {
        // Checked first, so a withdrawn message shows the withdrawn string whatever its content
        // type. The null check avoids unboxing a null msgType.
        if (msgType != null && msgType == ChatMessage.MSG_TYPE_WITHDRAW) {
            return context.getString(R.string.im_message_withdrawn);
        }
        // A null or unlisted content type shows the raw content, with null turned into "".
        if (contentType == null) return content == null ? "" : content;
        switch (contentType) {
            case ChatMessage.CONTENT_TYPE_IMAGE:
                return context.getString(R.string.im_content_image);
            case ChatMessage.CONTENT_TYPE_AUDIO:
                return context.getString(R.string.im_content_audio);
            case ChatMessage.CONTENT_TYPE_VIDEO:
                return context.getString(R.string.im_content_video);
            case ChatMessage.CONTENT_TYPE_LOCATION:
                return context.getString(R.string.im_content_location);
            case ChatMessage.CONTENT_TYPE_ORDER:
                return context.getString(R.string.im_content_order);
            default:
                return content == null ? "" : content;
        }
    }

    public static String getConversationContent(Context context, ChatConversationBean bean) {
        if (bean == null) return "";
        String text = getContentText(context, bean.last_msg_type, bean.last_content_type, bean.last_content);
        if (bean.refer_type != null && bean.refer_type == ChatConversationBean.REFER_TYPE_AITE_ME) {
            // The @-me string is placed before the preview, so an image preview reads as that
            // prefix followed by the image string.
            text = context.getString(R.string.im_aite_me) + text;
        }
        return text;
    }

    public static String formatTime(Context context, Long time) {
        // Null, zero or negative times give an empty label.
        if (time == null || time <= 0) return "";
        // Times from today show only the clock time; other days show a numeric date without the
        // time.
        return DateUtils.formatDateTime(context, time,
                DateUtils.isToday(time) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
    }
}
