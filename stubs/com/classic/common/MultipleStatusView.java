// Stand-in for com.classic.common:multiple-status-view's com.classic.common.MultipleStatusView, which
// Maven Central does not serve: a RelativeLayout whose own children are the content, and which shows
// instead of them a loading, empty, error or no-network view. Those views come from the layout
// attributes loadingView, emptyView, errorView, noNetworkView (layout references, declared by the app as
// attrs of that name; read by name here), from the layout id or view a show call passes, or else a plain
// default (a spinner for loading, a blank area otherwise). The retry listener is set on the empty, error
// and no-network views.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private static final String[] ATTR_NAMES = {null, "loadingView", "emptyView", "errorView", "noNetworkView"};

    private final int[] layoutIds = new int[5];
    private final View[] statusViews = new View[5];
    private final List<View> contentViews = new ArrayList<>();
    private int viewStatus = STATUS_CONTENT;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        for (int status = STATUS_LOADING; status <= STATUS_NO_NETWORK; status++) {
            int attrId = getResources().getIdentifier(ATTR_NAMES[status], "attr", context.getPackageName());
            if (attrId == 0) continue;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (attrs.getAttributeNameResource(i) == attrId) {
                    layoutIds[status] = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) contentViews.add(getChildAt(i));
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
        for (int status = STATUS_EMPTY; status <= STATUS_NO_NETWORK; status++) {
            if (statusViews[status] != null) statusViews[status].setOnClickListener(listener);
        }
    }

    public void showContent() {
        show(STATUS_CONTENT);
    }

    public void showContent(int layoutId, ViewGroup.LayoutParams params) {
        showContent(inflate(layoutId), params);
    }

    public void showContent(View view, ViewGroup.LayoutParams params) {
        for (View v : contentViews) removeView(v);
        contentViews.clear();
        contentViews.add(view);
        addView(view, 0, params);
        show(STATUS_CONTENT);
    }

    public void showLoading() {
        show(STATUS_LOADING);
    }

    public void showLoading(int layoutId, ViewGroup.LayoutParams params) {
        showLoading(inflate(layoutId), params);
    }

    public void showLoading(View view, ViewGroup.LayoutParams params) {
        replace(STATUS_LOADING, view, params);
        show(STATUS_LOADING);
    }

    public void showEmpty() {
        show(STATUS_EMPTY);
    }

    public void showEmpty(int layoutId, ViewGroup.LayoutParams params) {
        showEmpty(inflate(layoutId), params);
    }

    public void showEmpty(View view, ViewGroup.LayoutParams params) {
        replace(STATUS_EMPTY, view, params);
        show(STATUS_EMPTY);
    }

    public void showError() {
        show(STATUS_ERROR);
    }

    public void showError(int layoutId, ViewGroup.LayoutParams params) {
        showError(inflate(layoutId), params);
    }

    public void showError(View view, ViewGroup.LayoutParams params) {
        replace(STATUS_ERROR, view, params);
        show(STATUS_ERROR);
    }

    public void showNoNetwork() {
        show(STATUS_NO_NETWORK);
    }

    public void showNoNetwork(int layoutId, ViewGroup.LayoutParams params) {
        showNoNetwork(inflate(layoutId), params);
    }

    public void showNoNetwork(View view, ViewGroup.LayoutParams params) {
        replace(STATUS_NO_NETWORK, view, params);
        show(STATUS_NO_NETWORK);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    private void replace(int status, View view, ViewGroup.LayoutParams params) {
        if (statusViews[status] != null) removeView(statusViews[status]);
        statusViews[status] = view;
        if (status != STATUS_LOADING && retryListener != null) view.setOnClickListener(retryListener);
        addView(view, params == null ? matchParent() : params);
    }

    private void show(int status) {
        viewStatus = status;
        if (status != STATUS_CONTENT && statusViews[status] == null) {
            View view;
            // When neither a layout attribute nor a show call gave a view, this stub makes a
            // centred ProgressBar for loading and a blank FrameLayout for the other states, where
            // the library inflates its own default layouts for them.
            if (layoutIds[status] != 0) {
                view = inflate(layoutIds[status]);
            } else if (status == STATUS_LOADING) {
                FrameLayout frame = new FrameLayout(getContext());
                frame.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                view = frame;
            } else {
                view = new FrameLayout(getContext());
            }
            replace(status, view, matchParent());
        }
        for (View v : contentViews) v.setVisibility(status == STATUS_CONTENT ? VISIBLE : GONE);
        for (int s = STATUS_LOADING; s <= STATUS_NO_NETWORK; s++) {
            if (statusViews[s] != null) statusViews[s].setVisibility(s == status ? VISIBLE : GONE);
        }
    }

    private static LayoutParams matchParent() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
