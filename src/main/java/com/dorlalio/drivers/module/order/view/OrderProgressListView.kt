/*
 * Builds a vertical timeline from a list of OrderProgress entries. It adds one
 * OrderProgressItemView per entry, then restyles children by their position.
 */
package com.dorlalio.drivers.module.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dorlalio.drivers.bean.order.OrderProgress
import com.dorlalio.drivers.utils.DorlaLioDateUtils

/**
 * Filename:    OrderProgressListView
 * Class info:订单节点流转view
 */
class OrderProgressListView : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
    }

    //设置节点的状态
    fun setStatusData(data: ArrayList<OrderProgress>) {
        // Views are appended without removing existing children, so calling this again adds a
        // second set.
        for (index in data.indices) {
            val item = data[index]
            val itemView = OrderProgressItemView(context)
            itemView.setStatus(item.status ?: "")
            // create_time is in seconds and is converted to milliseconds for formatting.
            itemView.setStatusTime(DorlaLioDateUtils.formatDate(item.create_time!! * 1000))
            // A single-entry list takes the index 0 branch and gets setTop.
            if (index == 0) {
                itemView.setTop()
            } else if (index == data.size - 1) {
                itemView.setBottom()
            } else {
                itemView.setMiddle()
            }
            addView(itemView)
        }
        //设置当前的状态
        val currentIndex = data.size
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            if (childView is OrderProgressItemView) {
                if (index >= currentIndex) {
                    if (index == currentIndex) {
                        childView.setCurrent()
                    } else {
                        childView.setAllBlack()
                    }
                }
            }
        }
    }
}
