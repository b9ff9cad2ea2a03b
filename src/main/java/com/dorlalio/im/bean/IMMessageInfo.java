package com.dorlalio.im.bean;

/**
 * 业务层展示的一条 IM 会话信息：formatIMMessageInfo 按会话填入展示文本
 */
public class IMMessageInfo {
    public ChatConversationBean conversation;
    public String show_content;
}
