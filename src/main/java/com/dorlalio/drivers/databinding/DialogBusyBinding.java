/*
 * Gives typed access to the dialog_busy layout, a LinearLayout root with a close image and three
 * text views. The inflate overloads build the tree and pass it to bind. bind resolves the four
 * children in the order ivClose, tvAccident, tvMeal, tvOthers, and stops at the first one missing.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

/**
 * Instances come only from bind, through either inflate overload or a direct bind call, because
 * the constructor is private.
 */
public final class DialogBusyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAccident;

    @NonNull
    public final TextView tvMeal;

    @NonNull
    public final TextView tvOthers;

    private DialogBusyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvAccident, @NonNull TextView tvMeal, @NonNull TextView tvOthers) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvAccident = tvAccident;
        this.tvMeal = tvMeal;
        this.tvOthers = tvOthers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBusyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBusyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent so it receives that container's layout params. It
        // is attached only if the caller asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_busy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBusyBinding bind(@NonNull View rootView) {
        int id;
        // Example: with ivClose and tvAccident present but tvMeal missing, id is R.id.tvMeal when
        // the break runs. tvOthers is never looked up.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvAccident;
            TextView tvAccident = rootView.findViewById(R.id.tvAccident);
            if (tvAccident == null) {
                break missingId;
            }

            id = R.id.tvMeal;
            TextView tvMeal = rootView.findViewById(R.id.tvMeal);
            if (tvMeal == null) {
                break missingId;
            }

            id = R.id.tvOthers;
            TextView tvOthers = rootView.findViewById(R.id.tvOthers);
            if (tvOthers == null) {
                break missingId;
            }

            // Casting the root happens last, so missing children are reported before a wrong root
            // type would be.
            return new DialogBusyBinding((LinearLayout) rootView, ivClose, tvAccident, tvMeal,
                    tvOthers);
        }
        // This line runs only after a break. getResourceName turns the int into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
