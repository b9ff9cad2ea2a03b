package com.dorlalio.drivers.bean.im

import com.dorlalio.im.bean.ChatMessage

/**
 * The chat part of a push.
 */
class IMPushInfo {
    var message: ChatMessage? = null
}
