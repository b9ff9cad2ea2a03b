/*
 * Shows one message row from a MessageBean: title, body, time and an unread spot. setData rewrites
 * every bound view from the bean, so a reused row keeps nothing from its previous message. The
 * bean's isOpen flag decides whether the body is cut to two lines with the more indicator shown,
 * or shown whole.
 */
package com.dorlalio.drivers.module.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.drivers.bean.message.MessageBean
import com.dorlalio.drivers.databinding.ViewCommonMessageBinding
import com.dorlalio.drivers.utils.DorlaLioDateUtils
import com.dorlalio.drivers.utils.visible

/**
 * 一条消息：标题、内容（展开后显示全部）、时间、未读点
 */
class CommonMessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToParent true adds the layout's root to this ConstraintLayout during
     * construction.
     */
    val bind: ViewCommonMessageBinding = ViewCommonMessageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(message: MessageBean) {
        bind.tvTitle.text = message.title
        bind.tvMessage.text = message.content
        // A collapsed message is limited to two lines. Int.MAX_VALUE removes the limit once the
        // message is opened.
        bind.tvMessage.maxLines = if (message.isOpen) Int.MAX_VALUE else 2
        bind.moreLayout.visible(!message.isOpen)
        // create_time is in seconds and formatDate takes milliseconds. For example, 120 becomes
        // 120000. A null time is formatted as 0.
        bind.tvTime.text = DorlaLioDateUtils.formatDate((message.create_time ?: 0) * 1000)
        // The spot shows only while isRead() is false.
        bind.ivSpot.visible(!message.isRead())
    }
}
