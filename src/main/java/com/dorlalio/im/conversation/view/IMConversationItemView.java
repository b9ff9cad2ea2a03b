/*
 * One conversation row. The constructor inflates the row layout and caches its five child views,
 * and bind() fills them from a ChatConversationBean. The preview text and time label come from
 * IMChatUtils, and the avatar goes through the configured image display module when one exists.
 */
package com.dorlalio.im.conversation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.config.IMDefaultConfig;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.utils.IMChatUtils;

/**
 * 会话列表的一行：头像、名称、最后一条消息、时间、未读数
 */
public class IMConversationItemView extends LinearLayout {

    private final ImageView avatar;
    private final TextView name;
    private final TextView content;
    private final TextView time;
    private final TextView unread;

    public IMConversationItemView(Context context) {
        this(context, null);
    }

    public IMConversationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        // 12 dp of padding, for example 36 px at density 3.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.im_view_conversation_item, this, true);
        avatar = findViewById(R.id.imConversationAvatar);
        name = findViewById(R.id.imConversationName);
        content = findViewById(R.id.imConversationContent);
        time = findViewById(R.id.imConversationTime);
        unread = findViewById(R.id.imConversationUnread);
    }

    public void bind(ChatConversationBean bean) {
        // A null bean leaves whatever the row showed before.
        if (bean == null) return;
        name.setText(bean.to_name);
        content.setText(IMChatUtils.getConversationContent(getContext(), bean));
        time.setText(IMChatUtils.formatTime(getContext(), bean.last_time));
        // The badge is hidden when unread_count is 0 or below. Counts above 99 are capped, so 150
        // shows "99+" while 7 shows "7".
        unread.setVisibility(bean.unread_count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(bean.unread_count > 99 ? "99+" : String.valueOf(bean.unread_count));
        IMDefaultConfig config = IMChatHelper.getInstance().getConfig();
        // With a display module, loading the avatar URL is delegated, with defaultHeadRes as the
        // fallback. Without one, only the default head image is set, and if that is also 0 the
        // avatar is left unchanged.
        if (config != null && config.imageDisplayModule != null) {
            config.imageDisplayModule.displayImage(getContext(), avatar, bean.to_avatar, config.defaultHeadRes);
        } else if (config != null && config.defaultHeadRes != 0) {
            avatar.setImageResource(config.defaultHeadRes);
        }
    }
}
