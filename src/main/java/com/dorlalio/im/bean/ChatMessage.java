/*
 * Models one chat message with nullable public fields and decides from msg_type where it belongs.
 * A null msg_type is treated as a normal message and goes to both the conversation list and the
 * detail. For location and order messages the JSON in content is parsed on demand with Gson; a
 * different content_type, empty content or unparseable JSON all give null rather than an
 * exception.
 */
package com.dorlalio.im.bean;

import android.text.TextUtils;

import com.dorlalio.im.user.IMUserManager;
import com.google.gson.Gson;

/**
 * 聊天消息，也是本地消息记录表的一行
 * msg_type: 1 普通消息 2 撤回 3 会话结束 4 提示(只进会话详情)
 * content_type: 1 文本 2 图片 3 语音 4 视频 5 位置 6 订单 7 @消息
 */
public class ChatMessage {

    public static final int MSG_TYPE_NORMAL = 1;
    public static final int MSG_TYPE_WITHDRAW = 2;
    public static final int MSG_TYPE_END = 3;
    public static final int MSG_TYPE_TIPS = 4;

    public static final int CONTENT_TYPE_TEXT = 1;
    public static final int CONTENT_TYPE_IMAGE = 2;
    public static final int CONTENT_TYPE_AUDIO = 3;
    public static final int CONTENT_TYPE_VIDEO = 4;
    public static final int CONTENT_TYPE_LOCATION = 5;
    public static final int CONTENT_TYPE_ORDER = 6;
    public static final int CONTENT_TYPE_AITE = 7;

    /**
     * 会话列表中是否展示客服会话
     */
    public static boolean sShowCustomerServiceChatInConversationList = false;

    public String chat_id;
    public Long msg_id;
    public Long revoke_msg_id;
    public Integer msg_type;
    public Integer content_type;
    public Integer chat_type;
    public String content;
    public String extra;
    public Long create_time;
    public String from_id;
    public String from_name;
    public String from_avatar;
    public String to_id;
    public String to_name;
    public String to_avatar;

    public ChatMessage() {
    }

    public boolean isSaveToConversationList() {
        // Example: msg_type 1 or 2 counts for the list while 3 and 4 do not, so a tips message (4)
        // shows only in the detail.
        return msg_type == null || msg_type == MSG_TYPE_NORMAL || msg_type == MSG_TYPE_WITHDRAW;
    }

    public boolean isSaveToConversationDetail() {
        // Only end messages (3) are kept out of the detail; tips (4) and withdraw (2) stay in it.
        return msg_type == null || msg_type != MSG_TYPE_END;
    }

    public boolean isWithdrawMessage() {
        return msg_type != null && msg_type == MSG_TYPE_WITHDRAW;
    }

    public boolean isChatEnd() {
        return msg_type != null && msg_type == MSG_TYPE_END;
    }

    public boolean isSendSelf() {
        String userId = IMUserManager.getInstance().getUserId();
        // An empty from_id never counts as self, even when the current user id is also empty.
        return !TextUtils.isEmpty(from_id) && TextUtils.equals(from_id, userId);
    }

    public boolean isChatGroup() {
        return chat_type != null && chat_type == ChatConversationBean.CHAT_TYPE_GROUP;
    }

    /**
     * 位置消息内容 {lat, lng, address}，其他类型为 null
     */
    public PositionMessage getPositionMessage() {
        if (content_type == null || content_type != CONTENT_TYPE_LOCATION || TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return new Gson().fromJson(content, PositionMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 订单消息内容，其他类型为 null
     */
    public IMOrderContent getOrderContent() {
        if (content_type == null || content_type != CONTENT_TYPE_ORDER || TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            return new Gson().fromJson(content, IMOrderContent.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class PositionMessage {
        public Double lat;
        public Double lng;
        public String address;
    }
}
