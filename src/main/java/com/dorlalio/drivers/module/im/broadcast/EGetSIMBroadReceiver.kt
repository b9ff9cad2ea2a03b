/*
 * Handles a tap on an IM notification: after the base receiver's own handling, it opens the chat
 * through BusinessHelper with the notification's im_value extra, but only when no MainActivity is
 * in the activity stack.
 */
package com.dorlalio.drivers.module.im.broadcast

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.drivers.module.common.helper.BusinessHelper
import com.dorlalio.drivers.module.main.MainActivity
import com.dorlalio.im.broadcast.IMBroadcastReceiver

class EGetSIMBroadReceiver : IMBroadcastReceiver() {

    override fun onOpenNotifyMessage(context: Context?, intent: Intent?) {
        super.onOpenNotifyMessage(context, intent)
        context?.let {
            // When MainActivity already exists, only the base handling runs; a null context skips
            // this check entirely.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                // 没有 MainActivity 界面
                BusinessHelper.openChatByScheme(context, intent?.getStringExtra("im_value"))
            }
        }
    }

}
