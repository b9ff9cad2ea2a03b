/*
 * Wraps a payload of any type with a type code, which the multi-item list adapter reads through
 * itemType to choose the item's layout.
 */
package com.dorlalio.drivers.bean.message

import com.chad.library.adapter.base.entity.MultiItemEntity

class MessageItemBean : MultiItemEntity {
    /**
     * Defaults to WHAT_MESSAGE_TAKEAWAY, which is 0, until it is set.
     */
    var type: Int = WHAT_MESSAGE_TAKEAWAY

    override val itemType get() = type

    var obj: Any? = null

    companion object {
        const val WHAT_MESSAGE_TAKEAWAY = 0
        const val WHAT_MESSAGE_ETALK = 1
        const val WHAT_MESSAGE_CHAT = 2
    }
}
