/*
 * Turns incoming chat messages into conversation-list rows and merges a newer row into an existing
 * one. change builds the row and, for an @ message aimed at the current user in a chat that is not
 * open, marks it with the @-me refer type. updateChatConversation copies the last-message fields
 * onto the existing row but keeps any refer type it already holds, so that marker survives later
 * messages until something clears it.
 */
package com.dorlalio.im.conversation;

import android.text.TextUtils;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.common.IMCommonHelper;
import com.dorlalio.im.helper.IMChatHelper;

public class IMConversationHelper {

    /**
     * 得到会话内容实体类
     */
    public static ChatConversationBean change(ChatMessage chat) {
        // A null result from the common conversion means the message yields no row, so null is
        // passed straight on to the caller.
        ChatConversationBean itemBean = IMCommonHelper.change(chat);
        if (itemBean == null) return null;

        if (itemBean.isAiteContentType()) {//@类型消息
            boolean isMe = IMChatHelper.getInstance().isAiteMessageForMe(chat);
            boolean isCurrentChat = IMChatHelper.getInstance().isCurrentChat(chat.chat_id);//是不是当前会话

            // Only messages that @ the current user in a chat other than the one on screen get the
            // marker, since an open chat is being read already.
            if (isMe && !isCurrentChat) {//@我且不在当前会话
                itemBean.refer_type = ChatConversationBean.REFER_TYPE_AITE_ME;
            }
        }
        return itemBean;
    }

    /**
     * targetItemBean 更新为newItemBean
     */
    public static void updateChatConversation(ChatConversationBean targetItemBean, ChatConversationBean newItemBean) {
        // With either row null, nothing is merged and the target is left untouched.
        if (targetItemBean == null || newItemBean == null) return;
        targetItemBean.last_content = newItemBean.last_content;
        targetItemBean.extra = newItemBean.extra;
        targetItemBean.last_msg_id = newItemBean.last_msg_id;
        targetItemBean.last_msg_type = newItemBean.last_msg_type;
        targetItemBean.last_content_type = newItemBean.last_content_type;
        targetItemBean.last_time = newItemBean.last_time;
        // A refer type already on the row, such as @-me, wins over the new one, so a plain
        // follow-up message cannot hide an unread @ marker.
        if (!targetItemBean.hasReferType()) {//已存在的  先不更新
            targetItemBean.refer_type = newItemBean.refer_type;
        }

        // Avatar and name come from the other party only in single chats; messages the user sent
        // themselves, or empty values, leave the stored peer details unchanged.
        if (!newItemBean.isFromSelf() && targetItemBean.isSingleChat() && !TextUtils.isEmpty(newItemBean.to_avatar)) {//不是自己发的单聊消息 更新头像
            targetItemBean.to_avatar = newItemBean.to_avatar;
        }

        if (!newItemBean.isFromSelf() && targetItemBean.isSingleChat() && !TextUtils.isEmpty(newItemBean.to_name)) {//不是自己发的单聊消息 更新名称
            targetItemBean.to_name = newItemBean.to_name;
        }
        targetItemBean.last_user_name = newItemBean.last_user_name;
    }

}
