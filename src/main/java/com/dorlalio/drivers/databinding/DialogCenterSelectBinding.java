/*
 * Gives typed access to the dialog_center_select layout, a LinearLayout root holding a
 * RecyclerView, a divider view and a title text view. Callers inflate through one of the two
 * overloads or bind an existing tree. Binding resolves the three children in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class DialogCenterSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dialogRecycler;

    /**
     * Typed only as View, so any widget class with this id satisfies the lookup.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogCenterSelectBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView dialogRecycler, @NonNull View titleLine,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.dialogRecycler = dialogRecycler;
        this.titleLine = titleLine;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCenterSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCenterSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater compute layout params without adding
        // the view. The addView call below does the attaching, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_center_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCenterSelectBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block's only normal exit is the return. Each null lookup breaks out with id
        // already set to that lookup's id.
        missingId: {
            id = R.id.dialogRecycler;
            RecyclerView dialogRecycler = rootView.findViewById(R.id.dialogRecycler);
            if (dialogRecycler == null) {
                break missingId;
            }

            id = R.id.titleLine;
            // Because the target type is View, this lookup cannot fail with ClassCastException. It
            // can only come back null.
            View titleLine = rootView.findViewById(R.id.titleLine);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = rootView.findViewById(R.id.tvDialogTitle);
            if (tvDialogTitle == null) {
                break missingId;
            }

            return new DialogCenterSelectBinding((LinearLayout) rootView, dialogRecycler, titleLine,
                    tvDialogTitle);
        }
        // Reached only through a break; the full resource name of id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
