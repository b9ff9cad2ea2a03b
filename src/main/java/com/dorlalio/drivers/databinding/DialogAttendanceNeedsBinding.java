/*
 * Wraps an inflated dialog_attendance_needs tree for callers that need its children as fields.
 * Either inflate overload leads to bind, which finds the children in the order progress bar, text
 * view, web view. The first missing child is reported in a NullPointerException.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.webview.view.DorlaLioWebView;

/**
 * Handles to dialog_attendance_needs: a progress bar, a text view and an DorlaLioWebView under a
 * LinearLayout root.
 */
public final class DialogAttendanceNeedsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvKnow;

    /**
     * The assignment in bind casts whatever view has this id to DorlaLioWebView. A view of another
     * class there raises ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final DorlaLioWebView webView;

    private DialogAttendanceNeedsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvKnow,
            @NonNull DorlaLioWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvKnow = tvKnow;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAttendanceNeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAttendanceNeedsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. A true attachToParent with a null parent would fail
        // at addView.
        View root = inflater.inflate(R.layout.dialog_attendance_needs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAttendanceNeedsBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment precedes its lookup, so a break leaves id pointing at the view that
        // was not found. For example, if only webView is absent, the message names webView.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = rootView.findViewById(R.id.tvKnow);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.webView;
            DorlaLioWebView webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingId;
            }

            // Every field has been checked for null before the constructor runs, which is what the
            // @NonNull fields rely on.
            return new DialogAttendanceNeedsBinding((LinearLayout) rootView, progressBar, tvKnow,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
