/*
 * A centred text row showing the "no more" string at the bottom of the conversation list.
 */
package com.dorlalio.im.conversation.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.im.chat.R;

/**
 * 会话列表底部“没有更多”
 */
public class IMConversationFooterView extends androidx.appcompat.widget.AppCompatTextView {

    public IMConversationFooterView(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText(R.string.im_conversation_no_more);
        // RecyclerView.LayoutParams with full width, so the footer spans the list when added as a
        // row; its height wraps the text plus 12 dp of padding.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
