/*
 * Holds the extras carried by a push message, where type decides which other fields matter.
 * createIMPushExtraBean builds a "talkor" entry that wraps a ChatMessage in an IMPushInfo.
 * isTalkorType and getTalkorChatId read that entry back. Their property forms rename their getters
 * with @JvmName because the default JVM names would clash with the same-named functions.
 */
package com.dorlalio.drivers.bean.push

import com.dorlalio.drivers.bean.im.IMPushInfo
import com.dorlalio.im.bean.ChatMessage

class PushExtrasBean{

    var title: String? = null

    var content: String? = null

    var type: String? = null

    var link: String? = null

    var orderno: String? = null

    var other: String? = null

    var talkor: IMPushInfo? = null



    companion object {

        const val PUSH_TYPE_TALKOR = "talkor"

        /**
         * Sets only type and talkor, so title, content and the other strings stay null.
         */
        fun createIMPushExtraBean(chatMessage: ChatMessage): PushExtrasBean {
            val bean = PushExtrasBean()
            bean.type = PUSH_TYPE_TALKOR
            val imPushInfo = IMPushInfo()
            imPushInfo.message = chatMessage
            bean.talkor = imPushInfo
            return bean
        }
    }

    override fun toString(): String {
        // Leaves out talkor.
        return "PushExtrasBean(title=$title, content=$content, type=$type, link=$link, orderno=$orderno,other=$other)"
    }

    fun isTalkorType() : Boolean{
        return type == PUSH_TYPE_TALKOR
    }

    fun isMeiqiaType() : Boolean{
        return type == "meiqia"
    }

    fun getTalkorChatId() : String?{
        // Gives null when either talkor or its message is null, so callers need no further checks.
        return if (talkor?.message == null) null else talkor?.message!!.chat_id
    }

    // Read as properties too (BusinessHelper.dealPushMessage).
    val isTalkorType: Boolean @JvmName("isTalkorTypeValue") get() = isTalkorType()
    val isMeiqiaType: Boolean @JvmName("isMeiqiaTypeValue") get() = isMeiqiaType()
    val talkorChatId: String? @JvmName("talkorChatIdValue") get() = getTalkorChatId()
}
