/*
 * Supplies theme-dependent resources; the header tips icon is the platform's info drawable,
 * whatever the context.
 */
package com.dorlalio.im.helper;

import android.content.Context;

public class IMChatThemeHelper {

    /**
     * 会话列表标题栏提示图标
     */
    public static int getConversationListHeaderTipsIcon(Context context) {
        return android.R.drawable.ic_dialog_info;
    }
}
