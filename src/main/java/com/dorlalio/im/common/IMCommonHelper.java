/*
 * Saves a received chat message into two local tables for the current user: the conversation list
 * and the per-chat message records. It also turns a message into a conversation bean and searches
 * a conversation list. saveChatMessageToDBAfterReceive runs the flow in order. First it merges the
 * message into the stored conversation for its chat_id, which may fetch conversation details from
 * the server. Only in that step's callback does it write the message record, passing on any user
 * list the fetch returned. The message object is shared and changed between the two steps, and
 * caught exceptions are printed while the flow carries on through the success callback.
 */
package com.dorlalio.im.common;

import android.text.TextUtils;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatConversationDetailResult;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMHttpParams;
import com.dorlalio.im.bean.IMUser;
import com.dorlalio.im.callback.IMCallBack;
import com.dorlalio.im.callback.IMDefaultHttpCallBack;
import com.dorlalio.im.db.IMDatabaseHelper;
import com.dorlalio.im.helper.IMCallBackHelper;
import com.dorlalio.im.user.IMUserManager;

import java.util.List;

/**
 * Only static helpers; the state they work on lives in the database tables, in IMUserManager's
 * current user id and in the message objects passed in.
 */
public class IMCommonHelper {

    /**
     * 收到消息后保存到数据库
     * 第一步：插入或者更新Conversation对话列表(里面包含了对话人的信息及最后一条消息，如果以前没有会新建一条，有则更新；会话信息不全时先拉取会话详情)
     * 第二步：更新Record对话内容列表
     */
    public static void saveChatMessageToDBAfterReceive(final ChatMessage chatMessage, final IMCallBack imCallBack) {
        // A null message has nothing to store, so the caller is signalled at once and neither
        // table is touched.
        if (chatMessage == null) {
            IMCallBackHelper.executeSuccessCallBack(imCallBack);
            return;
        }

        // The record is written only inside this callback so it can use the user list from a
        // detail fetch made during the conversation update; imUserList is null when no fetch ran
        // or the response had no chat_dto.
        saveChatMessageToConversationListAfterReceive(chatMessage, new IMCallBack<List<IMUser>>() {
            @Override
            public void callBack(int action, List<IMUser> imUserList, Object extra) {
                saveChatMessageToConversationRecordAfterReceive(chatMessage, imUserList);

                IMCallBackHelper.executeSuccessCallBack(imCallBack);
            }
        });
    }

    /**
     * Finds or creates the current user's conversation for chat_id, merges the message into it and
     * passes it to insertOrUpdateChatConversation; each branch ends in a success callback, with a
     * null user list unless the detail fetch supplies one.
     */
    private static void saveChatMessageToConversationListAfterReceive(final ChatMessage chatMessage, final IMCallBack imCallBack) {
        //是否保存到会话列表
        if (!chatMessage.isSaveToConversationList()) {
            // Messages flagged as not for the conversation list skip this step, and the record
            // step then gets a null user list.
            IMCallBackHelper.executeSuccessCallBack(imCallBack, null);
            return;
        }
        try {
            String chat_id = chatMessage.chat_id;
            String user_id = IMUserManager.getInstance().getUserId();

            List<ChatConversationBean> existList = IMDatabaseHelper.getInstance()
                    .getIMConversationListTableManager()
                    .queryAllChatConversationList(user_id, chat_id);

            ChatConversationBean tempChatConversationBean = null;
            // 当消息列表中有此会话时，直接更新此条会话
            if (existList != null && existList.size() > 0) {
                // When the query returns several rows, only the first is updated.
                tempChatConversationBean = existList.get(0);
            }
            // 当会话列表中无此会话时，新建一条会话
            else {
                tempChatConversationBean = new ChatConversationBean();
                tempChatConversationBean.chat_id = chat_id;
            }
            // 此消息被撤回
            if (chatMessage.isWithdrawMessage()) {
                // E.g. revoke_msg_id "m7" against last_msg_id "m9" leaves the row untouched and
                // goes to the else branch.
                if (chatMessage.revoke_msg_id != null
                        && chatMessage.revoke_msg_id.equals(tempChatConversationBean.last_msg_id)) {
                    tempChatConversationBean.last_msg_type = chatMessage.msg_type;
                    if (!TextUtils.isEmpty(chatMessage.extra)) {
                        tempChatConversationBean.extra = chatMessage.extra;
                    }
                    insertOrUpdateChatConversation(user_id, chatMessage, tempChatConversationBean, imCallBack);
                } else {
                    // The revoked message is not the last one, so nothing is written and no user
                    // list is produced.
                    IMCallBackHelper.executeSuccessCallBack(imCallBack, null);
                }
            } else {
                // Each field is copied only when the message carries it, so a partial message
                // keeps the stored values; last_user_name below is overwritten even with null.
                if (chatMessage.content != null) {
                    tempChatConversationBean.last_content = chatMessage.content;
                }
                if (chatMessage.extra != null) {
                    tempChatConversationBean.extra = chatMessage.extra;
                }
                if (chatMessage.msg_id != null) {
                    tempChatConversationBean.last_msg_id = chatMessage.msg_id;
                }
                if (chatMessage.msg_type != null) {
                    tempChatConversationBean.last_msg_type = chatMessage.msg_type;
                }
                if (chatMessage.content_type != null) {
                    tempChatConversationBean.last_content_type = chatMessage.content_type;
                }
                if (chatMessage.create_time != null) {
                    tempChatConversationBean.last_time = chatMessage.create_time;
                }
                if (!TextUtils.isEmpty(chatMessage.from_id)) {
                    tempChatConversationBean.from_id = chatMessage.from_id;
                }
                // For an incoming one-to-one message the sender is the other party, so the
                // sender's avatar becomes the conversation's avatar; group chats and self-sent
                // messages leave to_avatar as stored.
                if (!chatMessage.isSendSelf() && !chatMessage.isChatGroup()
                        && !TextUtils.isEmpty(chatMessage.from_avatar)) {
                    tempChatConversationBean.to_avatar = chatMessage.from_avatar;
                }
                tempChatConversationBean.last_user_name = chatMessage.from_name;
                // to_id is taken only from messages not sent by the current user; to_name below
                // additionally skips group chats.
                if (!chatMessage.isSendSelf() && !TextUtils.isEmpty(chatMessage.to_id)) {
                    tempChatConversationBean.to_id = chatMessage.to_id;
                }
                if (!chatMessage.isSendSelf() && !chatMessage.isChatGroup()
                        && !TextUtils.isEmpty(chatMessage.to_name)) {
                    tempChatConversationBean.to_name = chatMessage.to_name;
                }

                insertOrUpdateChatConversation(user_id, chatMessage, tempChatConversationBean, imCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception nothing is written here, and the record step still runs without a
            // user list.
            IMCallBackHelper.executeSuccessCallBack(imCallBack, null);
        }
    }

    /**
     * 插入或者更新ChatConversation，会话信息不全时先拉取会话详情
     */
    public static void insertOrUpdateChatConversation(final String user_id, final ChatMessage chatMessage, final ChatConversationBean chatConversationBean, final IMCallBack imCallBack) {

        // Details are fetched when the bean lacks chat_type, to_name or to_avatar; the merge in
        // saveChatMessageToConversationListAfterReceive never sets chat_type, so on that path the
        // fetch depends on what the bean already held. Otherwise the bean is written directly with
        // no user list.
        boolean isFetchingDetail = (chatConversationBean.chat_type == null
                || TextUtils.isEmpty(chatConversationBean.to_name)
                || TextUtils.isEmpty(chatConversationBean.to_avatar));
        // One callback object handles both outcomes of the fetch, so the row is written whether
        // the request succeeds or fails.
        IMDefaultHttpCallBack imDefaultHttpCallBack = new IMDefaultHttpCallBack<ChatConversationDetailResult>() {
            @Override
            public void onSuccess(ChatConversationDetailResult data, Object action, Object extra) {
                ChatConversationBean newData = chatConversationBean;
                List<IMUser> imUserList = null;
                // A response with chat_dto replaces the locally merged bean as a whole, so the
                // server's version of the conversation is what gets written, and its user_list
                // goes on to the record step; without chat_dto the local bean is kept and no users
                // are passed.
                if (data != null && data.chat_dto != null) {
                    newData = data.chat_dto;
                    imUserList = data.user_list;
                }
                if (newData != null) {
                    // Copying to_id and to_name onto the shared message lets the later record
                    // step, which copies a non-empty to_id, store the server's values; the chat_id
                    // check keeps another chat's data off this message.
                    if (TextUtils.equals(newData.chat_id, chatMessage.chat_id)) {
                        chatMessage.to_id = newData.to_id;
                        chatMessage.to_name = newData.to_name;
                    }
                }

                executeInsertOrUpdateChatConversation(user_id, newData, imUserList, imCallBack);
            }

            @Override
            public void onFail(IMHttpParams imHttpParams, int error_code, String msg) {
                super.onFail(imHttpParams, error_code, msg);

                // On failure the locally merged bean is stored as it is.
                executeInsertOrUpdateChatConversation(user_id, chatConversationBean, null, imCallBack);
            }
        };
        if (isFetchingDetail) {
            IMManager.getInstance().getChatConversationDetail(null, user_id, chatMessage.chat_id, false, imDefaultHttpCallBack);
        } else {
            executeInsertOrUpdateChatConversation(user_id, chatConversationBean, null, imCallBack);
        }
    }

    /**
     * Writes the bean, then forwards imUserList through the success callback; a database exception
     * is printed and the same callback still fires, so the record step follows either way.
     */
    private static void executeInsertOrUpdateChatConversation(String user_id, ChatConversationBean chatConversationBean, List<IMUser> imUserList, IMCallBack imCallBack) {
        try {
            IMDatabaseHelper.getInstance()
                    .getIMConversationListTableManager()
                    .insertOrUpdateChatConversation(user_id, chatConversationBean);

            IMCallBackHelper.executeSuccessCallBack(imCallBack, imUserList);
        } catch (Exception e) {
            e.printStackTrace();
            IMCallBackHelper.executeSuccessCallBack(imCallBack, imUserList);
        }
    }

    /**
     * Merges the message into the stored record with the same msg_id, or stores it as a new
     * record; imUserList fills the sender name and avatar when the record lacks them. Nothing is
     * reported back, and exceptions are only printed.
     */
    public static void saveChatMessageToConversationRecordAfterReceive(final ChatMessage chatMessage, List<IMUser> imUserList) {
        if (chatMessage == null) {
            return;
        }
        //是否保存到会话详情
        if (!chatMessage.isSaveToConversationDetail()) {
            return;
        }
        try {
            String chat_id = chatMessage.chat_id;
            String user_id = IMUserManager.getInstance().getUserId();

            // Without msg_id no existing record can be matched, so the message is handed to the
            // table manager as it is.
            if (chatMessage.msg_id == null) {
                saveChatMessageToConversationRecordForNoMsgId(chatMessage);
                return;
            }

            List<ChatMessage> existConversationRecordList = IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                    .queryChatConversationRecordByMsgId(user_id, chat_id, chatMessage.msg_id);

            ChatMessage newConversationRecord = null;

            if (existConversationRecordList != null && existConversationRecordList.size() > 0) {
                newConversationRecord = existConversationRecordList.get(0);

                // A withdrawal rewrites the stored record's type and extra, keeps its content, and
                // returns before the field copies below.
                if (chatMessage.isWithdrawMessage()) {
                    newConversationRecord.msg_type = chatMessage.msg_type;
                    if (!TextUtils.isEmpty(chatMessage.extra)) {
                        newConversationRecord.extra = chatMessage.extra;
                    }
                    // If either name or avatar is empty, both are replaced by comma-joined values
                    // from imUserList, which are null when the list is null or empty.
                    if (TextUtils.isEmpty(newConversationRecord.from_name)
                            || TextUtils.isEmpty(newConversationRecord.from_avatar)) {
                        newConversationRecord.from_name = buildUserName(imUserList);
                        newConversationRecord.from_avatar = buildUserAvatar(imUserList);
                    }
                    IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                            .insertOrUpdateChatConversationRecord(user_id, newConversationRecord);
                    return;
                } else {
                    // As in the conversation step, only fields the message carries overwrite the
                    // stored ones.
                    if (chatMessage.content != null) {
                        newConversationRecord.content = chatMessage.content;
                    }
                    if (chatMessage.content_type != null) {
                        newConversationRecord.content_type = chatMessage.content_type;
                    }
                    if (chatMessage.extra != null) {
                        newConversationRecord.extra = chatMessage.extra;
                    }
                    if (chatMessage.msg_type != null) {
                        newConversationRecord.msg_type = chatMessage.msg_type;
                    }
                }
            }
            // 当消息列表中无此会话记录时，插入此条消息记录
            else {
                // A new msg_id stores the incoming object itself, so the changes below also alter
                // the caller's message.
                newConversationRecord = chatMessage;
            }

            // These three fields are overwritten whenever the message has them, for both new and
            // existing records.
            if (!TextUtils.isEmpty(chatMessage.from_avatar)) {
                newConversationRecord.from_avatar = chatMessage.from_avatar;
            }

            if (!TextUtils.isEmpty(chatMessage.from_id)) {
                newConversationRecord.from_id = chatMessage.from_id;
            }

            if (!TextUtils.isEmpty(chatMessage.to_id)) {
                newConversationRecord.to_id = chatMessage.to_id;
            }


            //如果没有用户信息，或者头像信息则从用户列表生成
            if (TextUtils.isEmpty(newConversationRecord.from_name)
                    || TextUtils.isEmpty(newConversationRecord.from_avatar)) {
                // Both fields are replaced together even if only one is empty; e.g. from_name
                // "Ann" with an empty avatar and a null user list ends with both fields null.
                newConversationRecord.from_name = buildUserName(imUserList);
                newConversationRecord.from_avatar = buildUserAvatar(imUserList);
            }

            IMDatabaseHelper.getInstance()
                    .getIMConversationRecordTableManager()
                    .insertOrUpdateChatConversationRecord(user_id, newConversationRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the message has no msg_id to match an existing record; it stores the message for
     * the current user, and exceptions are printed and swallowed.
     */
    public static void saveChatMessageToConversationRecordForNoMsgId(ChatMessage chatMessage) {
        try {
            String user_id = IMUserManager.getInstance().getUserId();
            IMDatabaseHelper.getInstance().getIMConversationRecordTableManager()
                    .insertOrUpdateChatConversationRecord(user_id, chatMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a new conversation bean from the message alone, without reading the database; null in
     * gives null out. last_msg_id is skipped when msg_id is null, while the other fields are
     * copied even when null.
     */
    public static ChatConversationBean change(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return null;
        }
        ChatConversationBean conversationBean = new ChatConversationBean();
        conversationBean.chat_id = chatMessage.chat_id;
        conversationBean.last_content = chatMessage.content;
        conversationBean.extra = chatMessage.extra;
        if (chatMessage.msg_id != null) {
            conversationBean.last_msg_id = chatMessage.msg_id;
        }
        conversationBean.last_msg_type = chatMessage.msg_type;
        conversationBean.last_content_type = chatMessage.content_type;
        conversationBean.last_time = chatMessage.create_time;
        conversationBean.chat_type = chatMessage.chat_type;
        // Avatar and name describe the other side: for groups and for messages the user sent, the
        // to_ fields are used, and for an incoming one-to-one message the sender's from_ fields
        // are used. E.g. a received private message with from_name "Ann" gives to_name "Ann".
        if (chatMessage.isChatGroup()) {
            if (!TextUtils.isEmpty(chatMessage.to_avatar)) {
                conversationBean.to_avatar = chatMessage.to_avatar;
            }
        } else {
            if (chatMessage.isSendSelf()) {
                if (!TextUtils.isEmpty(chatMessage.to_avatar)) {
                    conversationBean.to_avatar = chatMessage.to_avatar;
                }
            } else {
                if (!TextUtils.isEmpty(chatMessage.from_avatar)) {
                    conversationBean.to_avatar = chatMessage.from_avatar;
                }
            }
        }

        if (chatMessage.isChatGroup()) {
            if (!TextUtils.isEmpty(chatMessage.to_name)) {
                conversationBean.to_name = chatMessage.to_name;
            }
        } else {
            if (chatMessage.isSendSelf()) {
                if (!TextUtils.isEmpty(chatMessage.to_name)) {
                    conversationBean.to_name = chatMessage.to_name;
                }
            } else {
                if (!TextUtils.isEmpty(chatMessage.from_name)) {
                    conversationBean.to_name = chatMessage.from_name;
                }
            }
        }

        conversationBean.last_user_name = chatMessage.from_name;
        conversationBean.from_id = chatMessage.from_id;
        conversationBean.to_id = chatMessage.to_id;
        return conversationBean;
    }


    /**
     * Builds the same bean as change, field for field, with the same null handling.
     */
    public static ChatConversationBean change2(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return null;
        }
        ChatConversationBean conversationBean = new ChatConversationBean();
        conversationBean.chat_id = chatMessage.chat_id;
        conversationBean.last_content = chatMessage.content;
        conversationBean.extra = chatMessage.extra;
        if (chatMessage.msg_id != null) {
            conversationBean.last_msg_id = chatMessage.msg_id;
        }
        conversationBean.last_msg_type = chatMessage.msg_type;
        conversationBean.last_content_type = chatMessage.content_type;
        conversationBean.last_time = chatMessage.create_time;
        conversationBean.chat_type = chatMessage.chat_type;
        if (chatMessage.isChatGroup()) {
            if (!TextUtils.isEmpty(chatMessage.to_avatar)) {
                conversationBean.to_avatar = chatMessage.to_avatar;
            }
        } else {
            if (chatMessage.isSendSelf()) {
                if (!TextUtils.isEmpty(chatMessage.to_avatar)) {
                    conversationBean.to_avatar = chatMessage.to_avatar;
                }
            } else {
                if (!TextUtils.isEmpty(chatMessage.from_avatar)) {
                    conversationBean.to_avatar = chatMessage.from_avatar;
                }
            }
        }

        if (chatMessage.isChatGroup()) {
            if (!TextUtils.isEmpty(chatMessage.to_name)) {
                conversationBean.to_name = chatMessage.to_name;
            }
        } else {
            if (chatMessage.isSendSelf()) {
                if (!TextUtils.isEmpty(chatMessage.to_name)) {
                    conversationBean.to_name = chatMessage.to_name;
                }
            } else {
                if (!TextUtils.isEmpty(chatMessage.from_name)) {
                    conversationBean.to_name = chatMessage.from_name;
                }
            }
        }

        conversationBean.last_user_name = chatMessage.from_name;
        conversationBean.from_id = chatMessage.from_id;
        conversationBean.to_id = chatMessage.to_id;
        return conversationBean;
    }


    /**
     * 查找和chat_id对应的条目
     */
    public static ChatConversationBean find(List<ChatConversationBean> data, String chat_id) {
        // Returns null for a null or empty list or an empty chat_id; otherwise scans in order,
        // skips null entries and returns the first item whose chat_id matches, or null if none
        // does.
        if (data == null || data.size() <= 0) {
            return null;
        }
        if (TextUtils.isEmpty(chat_id)) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            ChatConversationBean item = data.get(i);
            if (item != null) {
                if (TextUtils.equals(chat_id, item.chat_id)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * Joins the users' names with commas and skips null entries, so users A, null and B give
     * "A,B". A null or empty list gives null, while a list holding only nulls gives an empty
     * string.
     */
    private static String buildUserName(List<IMUser> to_user_list) {
        if (to_user_list != null && to_user_list.size() > 0) {
            StringBuilder users = new StringBuilder();
            for (int i = 0; i < to_user_list.size(); i++) {
                IMUser imUser = to_user_list.get(i);
                if (imUser != null) {
                    if (users.length() > 0) {
                        users.append(",");
                    }
                    users.append(imUser.user_name);
                }
            }
            return users.toString();
        }
        return null;
    }

    /**
     * Same join as buildUserName but over avatar values; both skip the same null users, so the
     * names and avatars line up by position.
     */
    private static String buildUserAvatar(List<IMUser> to_user_list) {
        if (to_user_list != null && to_user_list.size() > 0) {
            StringBuilder users = new StringBuilder();
            for (int i = 0; i < to_user_list.size(); i++) {
                IMUser imUser = to_user_list.get(i);
                if (imUser != null) {
                    if (users.length() > 0) {
                        users.append(",");
                    }
                    users.append(imUser.avatar);
                }
            }
            return users.toString();
        }
        return null;
    }


}
