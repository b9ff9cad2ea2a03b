/*
 * Holds one conversation row as public, nullable fields that are filled directly, plus a few
 * checks over them. Each check treats a null field as false, e.g. a null chat_type is neither
 * single chat nor customer service. isFromSelf compares from_id with the user id held by
 * IMUserManager, so its answer depends on who is logged in when it is called.
 */
package com.dorlalio.im.bean;

import android.text.TextUtils;

import com.dorlalio.im.user.IMUserManager;

/**
 * 会话列表的一项（也是本地会话表的一行）
 * chat_type: 1 单聊 2 群聊 3 客服
 */
public class ChatConversationBean {

    public static final int CHAT_TYPE_SINGLE = 1;
    public static final int CHAT_TYPE_GROUP = 2;
    public static final int CHAT_TYPE_CUSTOMER_SERVICE = 3;

    /**
     * @我 且不在当前会话
     */
    public static final int REFER_TYPE_AITE_ME = 11;

    public String chat_id;
    public Integer chat_type;
    public String to_id;
    public String to_name;
    public String to_avatar;
    public String from_id;
    public Long last_msg_id;
    public Integer last_msg_type;
    public Integer last_content_type;
    public String last_content;
    public Long last_time;
    public String last_user_name;
    public String extra;
    public Integer refer_type;
    /**
     * A primitive int, so it reads 0 when never set, while the other numeric fields stay null.
     */
    public int unread_count;

    public ChatConversationBean() {
    }

    public boolean isAiteContentType() {
        return last_content_type != null && last_content_type == ChatMessage.CONTENT_TYPE_AITE;
    }

    public boolean hasReferType() {
        // Only positive values count; null, 0 and negatives mean no refer type, while
        // REFER_TYPE_AITE_ME (11) passes.
        return refer_type != null && refer_type > 0;
    }

    public boolean isFromSelf() {
        return !TextUtils.isEmpty(from_id) && TextUtils.equals(from_id, IMUserManager.getInstance().getUserId());
    }

    public boolean isSingleChat() {
        return chat_type != null && chat_type == CHAT_TYPE_SINGLE;
    }

    public boolean isChatCustomerService() {
        return chat_type != null && chat_type == CHAT_TYPE_CUSTOMER_SERVICE;
    }
}
