/*
 * Shows the conversation list, one IMConversationItemView per row, and keeps it in step with
 * incoming messages, read state and refreshed conversations. Each updater first finds the row by
 * chat_id with a linear scan, then changes that bean in place and notifies. A chat that is not in
 * the list is ignored, except by updateConversation, which inserts it. Adapter positions are data
 * indices plus the header count, because BaseQuickAdapter puts headers before the data.
 */
package com.dorlalio.im.conversation.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.im.bean.ChatConversationBean;
import com.dorlalio.im.bean.ChatMessage;
import com.dorlalio.im.bean.IMChatParams;
import com.dorlalio.im.chat.IMChatActivity;
import com.dorlalio.im.chat.R;
import com.dorlalio.im.conversation.IMConversationHelper;
import com.dorlalio.im.conversation.view.IMConversationItemView;
import com.dorlalio.im.helper.IMChatHelper;

import java.util.List;

/**
 * 会话列表；点击一行进入该会话
 */
public class IMConversationListAdapter extends BaseQuickAdapter<ChatConversationBean, BaseViewHolder> {

    /**
     * Copied into the chat params on each row tap; it is null until setServicePhone is called.
     */
    private String servicePhone;

    public IMConversationListAdapter() {
        super(R.layout.im_item_conversation);
        setOnItemClickListener((adapter, view, position) -> {
            ChatConversationBean bean = getItem(position);
            IMChatParams params = new IMChatParams();
            params.chat_id = bean.chat_id;
            params.service_phone = servicePhone;
            IMChatActivity.start(getContext(), params);
        });
    }

    /**
     * The cast assumes the root of the item layout is an IMConversationItemView.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatConversationBean item) {
        ((IMConversationItemView) holder.itemView).bind(item);
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    /**
     * Returns the bottom bean of the data list, or null when the list is empty.
     */
    public ChatConversationBean getLastData() {
        List<ChatConversationBean> data = getData();
        return data.isEmpty() ? null : data.get(data.size() - 1);
    }

    public int getConversationPositionByChatId(String chatId) {
        List<ChatConversationBean> data = getData();
        // The first match wins, so with duplicate chat ids only the first row is found.
        // TextUtils.equals treats two nulls as equal, and -1 means not found.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).chat_id, chatId)) return i;
        }
        return -1;
    }

    /**
     * 用收到的消息更新对应会话并移到顶部；列表中没有该会话时返回 false
     */
    public boolean updateReceiveMessage(ChatMessage chat, Object data) {
        int position = getConversationPositionByChatId(chat.chat_id);
        if (position < 0) return false;
        ChatConversationBean target = getData().get(position);
        // For a withdrawal, the row's last message type changes only when the withdrawn id equals
        // its last_msg_id, so its preview then shows the withdrawn text. The row is never moved,
        // and true is returned even when nothing changed.
        if (chat.isWithdrawMessage()) {
            if (chat.revoke_msg_id != null && chat.revoke_msg_id.equals(target.last_msg_id)) {
                target.last_msg_type = chat.msg_type;
                // Adding the header count turns the data index into the adapter position.
                notifyItemChanged(position + getHeaderLayoutCount());
            }
            return true;
        }
        IMConversationHelper.updateChatConversation(target, IMConversationHelper.change(chat));
        // Unread grows only for messages from others in a chat that is not currently open, for
        // example from 3 to 4.
        if (!chat.isSendSelf() && !IMChatHelper.getInstance().isCurrentChat(chat.chat_id)) {
            target.unread_count++;
        }
        moveToTop(position, target);
        return true;
    }

    public void updateNameAndHead(ChatMessage chat) {
        int position = getConversationPositionByChatId(chat.chat_id);
        if (position < 0) return;
        ChatConversationBean target = getData().get(position);
        // Empty names or avatars are skipped, so an existing value is never blanked.
        if (!TextUtils.isEmpty(chat.from_name)) target.to_name = chat.from_name;
        if (!TextUtils.isEmpty(chat.from_avatar)) target.to_avatar = chat.from_avatar;
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void updateConversationRead(String chatId) {
        int position = getConversationPositionByChatId(chatId);
        if (position < 0) return;
        ChatConversationBean target = getData().get(position);
        target.unread_count = 0;
        // Reading a chat also clears the "@ me" marker, while other refer types stay. The null
        // check avoids unboxing a null refer_type.
        if (target.refer_type != null && target.refer_type == ChatConversationBean.REFER_TYPE_AITE_ME) {
            target.refer_type = null;
        }
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * Rebinds every row so each time label is formatted again, for example switching from a clock
     * time to a date once the day has passed.
     */
    public void notifyTime() {
        notifyDataSetChanged();
    }

    /**
     * 替换或插入会话；toTop 时移到顶部
     */
    public void updateConversation(ChatConversationBean bean, boolean toTop) {
        int position = getConversationPositionByChatId(bean.chat_id);
        if (position < 0) {
            // A new chat is inserted at index 0 when toTop is set, otherwise appended at the end.
            addData(toTop ? 0 : getData().size(), bean);
        } else if (toTop) {
            // The backing list is replaced directly, without a notify, because moveToTop notifies
            // afterwards.
            getData().set(position, bean);
            moveToTop(position, bean);
        } else {
            // setData replaces the bean and refreshes that single row.
            setData(position, bean);
        }
    }

    private void moveToTop(int position, ChatConversationBean bean) {
        // A row already at index 0 only needs a refresh; its adapter position is the header count.
        if (position == 0) {
            notifyItemChanged(getHeaderLayoutCount());
            return;
        }
        // Removing then inserting at 0 shifts the rows in between down by one, so moving from
        // position 3 puts old rows 0–2 at 1–3. notifyDataSetChanged then redraws everything.
        getData().remove(position);
        getData().add(0, bean);
        notifyDataSetChanged();
    }
}
