/*
 * Handles the open-notification broadcast by turning its chat_id extra into IMChatParams and
 * starting the conversation list screen with them. Other actions and a null intent are ignored.
 * onOpenNotifyMessage does nothing when IM is not connected or the extra is empty, so in those
 * cases a click opens nothing unless a subclass overrides it.
 */
package com.dorlalio.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.conversation.IMConversationListActivity;
import com.dorlalio.im.helper.IMChatHelper;

/**
 * IM 通知点击的广播（action ACTION_OPEN_NOTIFY，extra im_value = chat_id）。
 * IM 已连接时打开该会话；业务层可覆盖 onOpenNotifyMessage 处理未登录等情况。
 */
public class IMBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_OPEN_NOTIFY = "com.dorlalio.im.action.OPEN_NOTIFY";
    public static final String EXTRA_IM_VALUE = "im_value";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_OPEN_NOTIFY.equals(intent.getAction())) {
            onOpenNotifyMessage(context, intent);
        }
    }

    public void onOpenNotifyMessage(Context context, Intent intent) {
        if (context == null || intent == null || !IMChatHelper.getInstance().isConnect()) return;
        String chatId = intent.getStringExtra(EXTRA_IM_VALUE);
        if (TextUtils.isEmpty(chatId)) return;
        IMChatParams params = new IMChatParams();
        params.chat_id = chatId;
        Intent open = new Intent(context, IMConversationListActivity.class);
        open.putExtra("im_data", params);
        // NEW_TASK is needed here because the receiver's context is not an activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
