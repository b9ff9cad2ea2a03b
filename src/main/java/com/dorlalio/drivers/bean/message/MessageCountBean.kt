package com.dorlalio.drivers.bean.message

class MessageCountBean {
    var unread: Int? = null
    var type: Int? = null
    var isRichContent: Boolean = false
    var last_data: MessageBean? = null

    fun getOrderMessageCount(): String {
        return if ((unread ?: 0) > 99) "99+" else unread.toString()
    }

    override fun toString(): String {
        return "MessageCountBean(unread=$unread, type=$type, isRichContent=$isRichContent, last_data=$last_data)"
    }

    fun isImCustomerMessage(): Boolean {
        return type != null && type == MESSAGE_TYPE_CUSTOMER
    }

    fun isImMessage(): Boolean {
        return type != null && type == MESSAGE_TYPE_TALK
    }

    companion object {
        const val MESSAGE_TYPE_SYSTEM = 1
        const val MESSAGE_TYPE_ORDER = 2
        const val MESSAGE_TYPE_CUSTOMER = 5
        const val MESSAGE_TYPE_TALK = 6
    }

}
