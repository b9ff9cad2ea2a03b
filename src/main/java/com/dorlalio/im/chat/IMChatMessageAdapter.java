/*
 * Binds one chat message into a single shared row layout and decides per message whether it shows
 * as a centered notice, a right-aligned own message or a left-aligned message from someone else.
 * Withdrawn messages and tips-type messages count as notices, and notices hide both the avatar and
 * the sender name. Image messages show the image view in place of the text view. The avatar and
 * the image are loaded through the image module of the global IM config, and loading is skipped
 * when that config or its module is null.
 */
package com.dorlalio.im.chat;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.config.IMDefaultConfig;
import com.dorlalio.im.helper.IMChatHelper;
import com.dorlalio.im.utils.IMChatUtils;

/**
 * 聊天消息列表：自己的消息靠右，他人的靠左；撤回与提示居中
 */
public class IMChatMessageAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public IMChatMessageAdapter() {
        super(R.layout.im_item_chat_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatMessage item) {
        boolean self = item.isSendSelf();
        // A withdrawn message is a notice whatever its msg_type. The null check runs before the ==
        // comparison because unboxing a null msg_type would throw.
        boolean notice = item.isWithdrawMessage()
                || (item.msg_type != null && item.msg_type == ChatMessage.MSG_TYPE_TIPS);
        TextView name = holder.getView(R.id.imChatItemName);
        TextView content = holder.getView(R.id.imChatItemContent);
        ImageView image = holder.getView(R.id.imChatItemImage);
        ImageView avatar = holder.getView(R.id.imChatItemAvatar);
        LinearLayout row = holder.getView(R.id.imChatItemRow);

        name.setText(item.from_name);
        // The sender name shows only on ordinary messages from others. Own messages and notices
        // hide it.
        name.setVisibility(notice || self ? View.GONE : View.VISIBLE);
        avatar.setVisibility(notice ? View.GONE : View.VISIBLE);
        row.setGravity(notice ? Gravity.CENTER_HORIZONTAL : self ? Gravity.RIGHT : Gravity.START);
        // Own non-notice messages get right-to-left layout direction, which reverses the order of
        // the row's children. Notices and messages from others stay left-to-right.
        row.setLayoutDirection(self && !notice ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        // Notices never render as images, even when their content type is the image type.
        boolean isImage = !notice && item.content_type != null && item.content_type == ChatMessage.CONTENT_TYPE_IMAGE;
        image.setVisibility(isImage ? View.VISIBLE : View.GONE);
        content.setVisibility(isImage ? View.GONE : View.VISIBLE);
        String text;
        // A withdrawal notice picks its string by sender, one for own withdrawals and one for
        // others. A null from_name is passed as an empty string so the format argument is never
        // null.
        if (notice && item.isWithdrawMessage()) {
            text = getContext().getString(self ? R.string.im_message_withdrawn_self : R.string.im_message_withdrawn_other,
                    item.from_name == null ? "" : item.from_name);
        } else if (item.content_type != null && item.content_type == ChatMessage.CONTENT_TYPE_LOCATION
                && item.getPositionMessage() != null) {
            // Location and order messages append the address or order number after the generic
            // content text, separated by a space. When the parsed extra is null they fall through
            // to the plain content text.
            text = IMChatUtils.getContentText(getContext(), item.msg_type, item.content_type, item.content)
                    + " " + item.getPositionMessage().address;
        } else if (item.content_type != null && item.content_type == ChatMessage.CONTENT_TYPE_ORDER
                && item.getOrderContent() != null) {
            text = IMChatUtils.getContentText(getContext(), item.msg_type, item.content_type, item.content)
                    + " " + item.getOrderContent().order_no;
        } else {
            text = IMChatUtils.getContentText(getContext(), item.msg_type, item.content_type, item.content);
        }
        content.setText(text);

        IMDefaultConfig config = IMChatHelper.getInstance().getConfig();
        if (config != null && config.imageDisplayModule != null) {
            if (!notice) config.imageDisplayModule.displayImage(getContext(), avatar, item.from_avatar, config.defaultHeadRes);
            if (isImage) config.imageDisplayModule.displayImage(getContext(), image, item.content, config.defaultImageRes);
        }
    }
}
