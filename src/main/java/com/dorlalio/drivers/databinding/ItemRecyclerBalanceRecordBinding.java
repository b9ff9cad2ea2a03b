/*
 * Wraps the item_recycler_balance_record layout, whose only exposed view is its LinearLayout root.
 * There are no child fields, so bind performs no ID lookups and cannot fail for a missing view.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ItemRecyclerBalanceRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemRecyclerBalanceRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_balance_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerBalanceRecordBinding bind(@NonNull View rootView) {
        // This is the only check bind makes: a null argument throws NullPointerException with the
        // message rootView. Without it, a null would pass the cast and yield a binding whose
        // getRoot returns null.
        Objects.requireNonNull(rootView, "rootView");

        return new ItemRecyclerBalanceRecordBinding((LinearLayout) rootView);
    }
}
