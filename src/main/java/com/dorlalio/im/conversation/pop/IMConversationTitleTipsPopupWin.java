/*
 * A popup showing a fixed tip text in white on a translucent black background, sized to its
 * content and dropped below an anchor view. Because it is focusable and touchable outside, a tap
 * outside it closes it.
 */
package com.dorlalio.im.conversation.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlalio.im.chat.R;

/**
 * 会话列表标题栏提示弹窗
 */
public class IMConversationTitleTipsPopupWin extends PopupWindow {

    public IMConversationTitleTipsPopupWin(Activity activity) {
        super(activity);
        TextView textView = new TextView(activity);
        // 12 dp in pixels: at density 2.0 this is 24 px on each side.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setText(R.string.im_conversation_tips);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Black with alpha 0xCC, that is 204 of 255, or about 80% opaque.
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        // Placed below the anchor, with its left edge aligned to the anchor's.
        showAsDropDown(anchor);
    }
}
