/*
 * Shows one message category in the message centre: the category label, the latest message's text
 * and time, and an unread badge. The view is a vertical LinearLayout, and the binding inflates
 * into it at construction. setData fills every part from a MessageCountBean and uses empty text
 * whenever the latest message or its fields are missing.
 */
package com.dorlalio.drivers.module.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorlalio.drivers.R
import com.dorlalio.drivers.bean.message.MessageCountBean
import com.dorlalio.drivers.databinding.ViewMessageCenterItemBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.visible

/**
 * 消息中心的一类通知：类别名、最近一条消息和时间、未读数
 */
class MessageCenterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val bind: ViewMessageCenterItemBinding

    init {
        // The orientation is set before the child layout is inflated into this view.
        orientation = VERTICAL
        bind = ViewMessageCenterItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(count: MessageCountBean) {
        // Only MESSAGE_TYPE_SYSTEM gets the system label. Every other type, including null, is
        // labelled as an order message.
        bind.tvMessageType.setText(
            when (count.type) {
                MessageCountBean.MESSAGE_TYPE_SYSTEM -> R.string.message_type_system
                else -> R.string.message_type_order
            }
        )
        val last = count.last_data
        // The title is preferred, and content is used only when the title is null. An empty but
        // non-null title still wins. With no latest message, the text is empty.
        bind.tvContent.text = last?.title ?: last?.content ?: ""
        // A time is shown only when create_time is above 0, so a null, zero or negative value
        // leaves the text empty. The value is converted from seconds to milliseconds before
        // formatting.
        bind.tvTime.text = last?.create_time?.takeIf { it > 0 }?.let { DorlaLioDateUtils.formatDate(it * 1000) } ?: ""
        bind.messageCount.text = count.getOrderMessageCount()
        // The badge is hidden when unread is null or 0, whatever getOrderMessageCount returns.
        bind.messageCount.visible((count.unread ?: 0) > 0)
    }
}
