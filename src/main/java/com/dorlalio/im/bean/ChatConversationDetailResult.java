/*
 * Conversation detail: the conversation plus its users.
 */
package com.dorlalio.im.bean;

import java.util.List;

public class ChatConversationDetailResult {
    public ChatConversationBean chat_dto;
    public List<IMUser> user_list;
}
