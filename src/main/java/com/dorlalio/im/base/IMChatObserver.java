package com.dorlalio.im.base;

import com.dorlalio.im.bean.ChatMessage;

/**
 * 收到聊天消息；data 为 null 普通消息，"1" 会话详情有变，"2" 头像名称有变
 */
public interface IMChatObserver {
    void receiveChatMessage(ChatMessage chat, Object data);
}
