package com.dorlalio.drivers.bean.event

/**
 * App-wide event posted on EventBus: 1 an IM message (obj message, obj2 conversation),
 * 2 a message list (obj), 3 a message sync.
 */
class CommonEvent(val type: Int) {
    var obj: Any? = null
    var obj2: Any? = null

    fun isIMMessage(): Boolean = type == 1

    fun isMessageList(): Boolean = type == 2

    fun isSyncMessage(): Boolean = type == 3
}
