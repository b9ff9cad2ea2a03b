/*
 * Hands every chat image and avatar the IM library shows to the app's ImageView.load, passing url
 * and defaultRes through unchanged.
 */
package com.dorlalio.drivers.module.im.config

import android.content.Context
import android.widget.ImageView
import com.dorlalio.drivers.utils.load
import com.dorlalio.im.interfaces.IMImageDisplayModule

/**
 * 聊天消息及会话中图片、头像的显示：交给 App 的图片加载
 */
class ImageDisplayModule : IMImageDisplayModule {
    override fun displayImage(context: Context, imageView: ImageView, url: String?, defaultRes: Int) {
        imageView.load(url, defaultRes)
    }
}
