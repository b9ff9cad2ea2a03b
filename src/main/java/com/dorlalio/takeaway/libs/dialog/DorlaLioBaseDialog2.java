package com.dorlalio.takeaway.libs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog built on a view binding. onCreate creates the binding, sets the window up and runs initLogic(),
 * so a subclass's onCreate finds its views ready after super.onCreate.
 */
public abstract class DorlaLioBaseDialog2<VB extends ViewBinding> extends Dialog {

    private VB viewBinding;

    public DorlaLioBaseDialog2(Context context) {
        this(context, 0);
    }

    public DorlaLioBaseDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Creates the dialog's view binding. */
    public abstract VB initViewBinding();

    /** Sets up the views; runs once, inside onCreate. */
    public void initLogic() {
    }

    /** Whether the window background is transparent (the layout draws its own). */
    public boolean needTransparentBackground() {
        return false;
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public boolean cancelable() {
        return true;
    }

    /** Whether the dialog sits at the bottom of the screen. */
    public boolean isShowBottom() {
        return false;
    }

    /** Space left free on each side of the dialog, in dp. */
    public int initWidthMargin() {
        return 40;
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        viewBinding = initViewBinding();
        setContentView(viewBinding.getRoot());
        setCancelable(cancelable());
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        Window window = getWindow();
        if (window != null) {
            if (needTransparentBackground()) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            float density = getContext().getResources().getDisplayMetrics().density;
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = screenWidth - Math.round(2 * initWidthMargin() * density);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (isShowBottom()) {
                params.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(params);
        }
        initLogic();
    }
}
