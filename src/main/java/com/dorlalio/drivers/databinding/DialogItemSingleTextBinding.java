/*
 * Gives typed access to the dialog_item_single_text layout, a LinearLayout root with one text
 * view. Both inflate overloads end in bind, which returns the wrapper or throws naming the text
 * view's id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class DialogItemSingleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id under the root. It is guaranteed non-null once bind has returned.
     */
    @NonNull
    public final TextView tvDialogTitle;

    private DialogItemSingleTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation. It is used for addView only when
        // attachToParent is true, and must then be non-null.
        View root = inflater.inflate(R.layout.dialog_item_single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogItemSingleTextBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a failure always reports R.id.tvDialogTitle.
        missingId: {
            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = rootView.findViewById(R.id.tvDialogTitle);
            if (tvDialogTitle == null) {
                break missingId;
            }

            return new DialogItemSingleTextBinding((LinearLayout) rootView, tvDialogTitle);
        }
        // getResourceName expands the int id into its full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
