// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView, which Maven Central does
// not serve. show() adds a full-size root (the outside colour) to the decor view the options name, or to
// the activity's decor view, or else to a plain Dialog; the content sits at its bottom. A tap outside the
// content dismisses it when outside-cancelable. No animation is played.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final Context context;
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private FrameLayout rootView;
    private Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(mPickerOptions.outSideColor);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected void initAnim() {
    }

    public BasePickerView setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (isShowing()) return;
        rootView.setBackgroundColor(mPickerOptions.outSideColor);
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null) {
            Activity activity = findActivity(context);
            if (activity != null) decor = (ViewGroup) activity.getWindow().getDecorView();
        }
        if (decor != null) {
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** A view of the custom layout found by its id name (the app's R is not known here). */
    @SuppressWarnings("unchecked")
    <V extends View> V findByName(View root, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : (V) root.findViewById(id);
    }

    /** Applies the builder's title and wheel settings to the custom layout. */
    void applyStyle(View layout, WheelView... wheels) {
        Button cancel = findByName(layout, "btnCancel");
        Button submit = findByName(layout, "btnSubmit");
        TextView title = findByName(layout, "tvTitle");
        View topBar = findByName(layout, "rv_topbar");
        PickerOptions o = mPickerOptions;
        if (cancel != null && o.textContentCancel != null) cancel.setText(o.textContentCancel);
        if (submit != null && o.textContentConfirm != null) submit.setText(o.textContentConfirm);
        if (title != null && o.textSizeTitle > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
        if (topBar != null && o.bgColorTitle != null) topBar.setBackgroundColor(o.bgColorTitle);
        for (WheelView wheel : wheels) {
            if (wheel == null) continue;
            if (o.textSizeContent > 0) wheel.setTextSize(o.textSizeContent);
            if (o.typeface != null) wheel.setTypeface(o.typeface);
            if (o.textColorCenter != null) wheel.setTextColorCenter(o.textColorCenter);
            if (o.dividerColor != null) wheel.setDividerColor(o.dividerColor);
            if (o.lineSpacingMultiplier > 0) wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
        }
    }

    /** Inflates the builder's layout into the content and hands it to the builder's custom listener. */
    View inflateLayout() {
        View layout = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
        contentContainer.addView(layout);
        if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(layout);
        return layout;
    }
}
