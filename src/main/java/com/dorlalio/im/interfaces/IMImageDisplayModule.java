/*
 * Hook for loading an image URL into an ImageView, with a drawable resource as its default.
 */
package com.dorlalio.im.interfaces;

import android.content.Context;
import android.widget.ImageView;

/**
 * 消息及会话中图片、头像的显示方式，由业务层提供
 */
public interface IMImageDisplayModule {
    void displayImage(Context context, ImageView imageView, String url, int defaultRes);
}
