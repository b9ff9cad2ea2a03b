/*
 * Gives typed access to the dialog_abnormal_order layout, a LinearLayout root with a single
 * RecyclerView child. Both inflate overloads end in bind, which either returns the wrapper or
 * throws a NullPointerException naming the recycler id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class DialogAbnormalOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The list view found under R.id.recycler. It is guaranteed non-null once bind has returned.
     */
    @NonNull
    public final RecyclerView recycler;

    private DialogAbnormalOrderBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the view is added to parent separately,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_abnormal_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAbnormalOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one lookup, so on failure id can only be R.id.recycler.
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            // The root is cast only after the child is found. A root that is not a LinearLayout
            // fails here with ClassCastException.
            return new DialogAbnormalOrderBinding((LinearLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
