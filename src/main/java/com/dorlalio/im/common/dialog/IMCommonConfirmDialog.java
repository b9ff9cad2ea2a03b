/*
 * Builds and shows a two-button confirm dialog through a fluent chain: build() captures the host
 * activity, the setters store the title, message, button texts and right-button listener, and
 * show() reads them all at once to create the dialog. Setters called after show() do not change a
 * dialog already on screen.
 */
package com.dorlalio.im.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.dorlalio.im.bean.ChatConversationBean;

/**
 * 确认对话框：标题、内容、左（取消）右（确认）按钮
 */
public class IMCommonConfirmDialog {

    private final Activity activity;
    private final Object data;
    private final ChatConversationBean chatConversationBean;
    private String title;
    private String msg;
    private String leftText;
    private String rightText;
    private View.OnClickListener rightListener;
    private AlertDialog dialog;

    private IMCommonConfirmDialog(Activity activity, Object data, ChatConversationBean bean) {
        this.activity = activity;
        this.data = data;
        this.chatConversationBean = bean;
    }

    public static IMCommonConfirmDialog build(Activity activity, Object data, ChatConversationBean bean) {
        return new IMCommonConfirmDialog(activity, data, bean);
    }

    public IMCommonConfirmDialog setTitleStr(String title) {
        this.title = title;
        return this;
    }

    public IMCommonConfirmDialog setMsgStr(String msg) {
        this.msg = msg;
        return this;
    }

    public IMCommonConfirmDialog setLeftBtnTextStr(String text) {
        this.leftText = text;
        return this;
    }

    public IMCommonConfirmDialog setRightBtnTextStr(String text) {
        this.rightText = text;
        return this;
    }

    public IMCommonConfirmDialog setRightBtnClickListener(View.OnClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public void show() {
        // When the activity is finishing, nothing is shown and the dialog field stays unset.
        if (activity.isFinishing()) return;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, null)
                .create();
        // getButton works only once the dialog has been shown, which is why the positive click
        // handler is replaced here and not passed to the builder.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener finds it already
            // closed; with no listener the tap only closes it.
            dialog.dismiss();
            if (rightListener != null) rightListener.onClick(v);
        });
    }
}
