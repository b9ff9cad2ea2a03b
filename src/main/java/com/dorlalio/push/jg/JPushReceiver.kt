package com.dorlalio.push.jg

import android.content.Context
import cn.jpush.android.service.JPushMessageReceiver

/**
 * Push receiver of the JPush SDK: tells subclasses the push registration id through
 * [onRegisterSuccess].
 */
open class JPushReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        onRegisterSuccess(context, registrationId)
    }

    /** The device got its push registration id. */
    open fun onRegisterSuccess(context: Context?, registerId: String?) {
    }
}
