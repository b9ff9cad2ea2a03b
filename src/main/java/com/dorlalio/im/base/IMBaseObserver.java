package com.dorlalio.im.base;

/**
 * IM 事件：1 已读(chatId) -1 退出 2 重连成功 5 会话结束(chatId) 6 重新加载会话列表
 */
public interface IMBaseObserver {
    int ACTION_READ = 1;
    int ACTION_EXIT = -1;
    int ACTION_RECONNECT = 2;
    int ACTION_CHAT_END = 5;
    int ACTION_RELOAD = 6;

    void observer(int action, Object data, Object data2);
}
