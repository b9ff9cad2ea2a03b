/*
 * Placeholder for an empty conversation list: it inflates its own layout, centred vertically, and
 * can swap in a configured image.
 */
package com.dorlalio.im.conversation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlalio.im.chat.R;
import com.dorlalio.im.helper.IMChatHelper;

/**
 * 会话列表为空时的显示
 */
public class IMConversationEmptyView extends LinearLayout {

    public IMConversationEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(android.view.Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.im_view_conversation_empty, this, true);
        ImageView imageView = findViewById(R.id.imConversationEmptyImg);
        // hasInit is checked first so the config is read only after initialisation. A resource id
        // of 0 means none was set, and the layout's own image stays.
        if (IMChatHelper.getInstance().hasInit() && IMChatHelper.getInstance().getConfig().defaultConversationListImageRes != 0) {
            imageView.setImageResource(IMChatHelper.getInstance().getConfig().defaultConversationListImageRes);
        }
    }
}
