/*
 * Shows the message-center rows built by MessagePresenter: notice categories on the normal layout,
 * chat rows on the IM layout. A notice row opens MessageListActivity for its MessageCountBean
 * type. Any other row opens the chat contact list from the Activity behind the clicked view. The
 * chat row's obj is a list of IM counts. convert folds it into one ChatConversationBean with the
 * summed unread count and the newest last message.
 */
package com.dorlalio.drivers.module.message.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.bean.message.MessageItemBean
import com.dorlalio.drivers.databinding.ItemRecyclerMessageCenterImBinding
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.message.MessageListActivity
import com.dorlalio.drivers.module.message.view.MessageCenterItemView
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.im.bean.ChatConversationBean

/**
 * 消息中心：通知类别（点开为该类消息列表）和聊天（点开为会话列表）
 */
class MessageCenterAdapter(data: MutableList<MessageItemBean>?) :
    BaseMultiItemQuickAdapter<MessageItemBean, BaseViewHolder>(data) {

    init {
        addItemType(MessageItemBean.WHAT_MESSAGE_TAKEAWAY, R.layout.item_recycler_message_center_normal)
        addItemType(MessageItemBean.WHAT_MESSAGE_ETALK, R.layout.item_recycler_message_center_im)
        // ETALK and CHAT share the IM layout and the same click and bind path.
        addItemType(MessageItemBean.WHAT_MESSAGE_CHAT, R.layout.item_recycler_message_center_im)
        setOnItemClickListener { _, view, position ->
            val item = getItem(position)
            // A row whose count or type is missing does nothing on tap.
            if (item.type == MessageItemBean.WHAT_MESSAGE_TAKEAWAY) {
                (item.obj as? MessageCountBean)?.type?.let { MessageListActivity.start(view.context, it) }
            } else {
                // If the view's context resolves to no Activity, the tap does nothing.
                ActivityUtils.getActivityByContext(view.context)?.let { BusinessHelper.openChatContactList(it) }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MessageItemBean) {
        if (item.type == MessageItemBean.WHAT_MESSAGE_TAKEAWAY) {
            (item.obj as? MessageCountBean)?.let {
                (holder.itemView as MessageCenterItemView).setData(it)
            }
        } else {
            // 聊天行：标题、IM 各类的未读合计和最近一条
            val counts = (item.obj as? List<*>).orEmpty().filterIsInstance<MessageCountBean>()
            // The newest last message across all IM counts, with a null create_time counted as 0.
            val last = counts.mapNotNull { it.last_data }.maxByOrNull { it.create_time ?: 0 }
            ItemRecyclerMessageCenterImBinding.bind(holder.itemView).messageCenterImItem.bind(ChatConversationBean().apply {
                to_name = context.getString(R.string.im_chat_conversation_title)
                unread_count = counts.sumOf { it.unread ?: 0 }
                // The title is preferred; content is used only when the title is null.
                last_content = last?.title ?: last?.content
                // Seconds become milliseconds; for example, 1000 becomes 1000000. A null or 0 time
                // becomes null.
                last_time = last?.create_time?.takeIf { it > 0 }?.times(1000)
            })
        }
    }
}
