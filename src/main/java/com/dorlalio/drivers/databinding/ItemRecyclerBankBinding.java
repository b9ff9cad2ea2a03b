/*
 * Typed holder for the item_recycler_bank layout: a LinearLayout root with an ImageView ivSelect
 * and a TextView tvBankName. inflate builds the tree and calls bind, which resolves ivSelect, then
 * tvBankName. bind throws NullPointerException naming the first ID that is absent, so a returned
 * instance always has both views.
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

public final class ItemRecyclerBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvBankName;

    private ItemRecyclerBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvBankName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvBankName = tvBankName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment happens in the next step, so bind
        // receives the row root rather than the parent, which inflate would return if told to
        // attach.
        View root = inflater.inflate(R.layout.item_recycler_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerBankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivSelect;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            TextView tvBankName = rootView.findViewById(id);
            if (tvBankName == null) {
                break missingId;
            }

            // Both lookups succeeded, so the private constructor receives non-null views.
            return new ItemRecyclerBankBinding((LinearLayout) rootView, ivSelect, tvBankName);
        }
        // Runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
