/*
 * Binds the item_recycler_cash_checking layout: a LinearLayout root with a check image and four
 * text views for the order number and the order, loss and replace amounts. inflate creates the
 * tree and calls bind, which resolves the children by ID in a fixed order and throws on the first
 * missing one. contentLayout is not looked up. It is the root view itself, so rootView and
 * contentLayout refer to the same LinearLayout object.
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

public final class ItemRecyclerCashCheckingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind sets it from the root cast rather than finding it by ID.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvLossAmount;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvReplaceAmount;

    private ItemRecyclerCashCheckingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView ivCheck,
            @NonNull TextView tvLossAmount, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderNo,
            @NonNull TextView tvReplaceAmount) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivCheck = ivCheck;
        this.tvLossAmount = tvLossAmount;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderNo = tvOrderNo;
        this.tvReplaceAmount = tvReplaceAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerCashCheckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerCashCheckingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_cash_checking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerCashCheckingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Reusing the root as contentLayout means this step never triggers the missing-ID
            // path, and id is still unassigned here. A root that is not a LinearLayout throws
            // ClassCastException at this point.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // From here each lookup records its ID first, so a failure reports the exact view. For
            // example, a missing tvOrderAmount yields a message ending in that ID's name.
            id = R.id.ivCheck;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvLossAmount;
            TextView tvLossAmount = rootView.findViewById(id);
            if (tvLossAmount == null) {
                break missingId;
            }

            id = R.id.tvOrderAmount;
            TextView tvOrderAmount = rootView.findViewById(id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvReplaceAmount;
            TextView tvReplaceAmount = rootView.findViewById(id);
            if (tvReplaceAmount == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; both casts yield the same
            // instance.
            return new ItemRecyclerCashCheckingBinding((LinearLayout) rootView, contentLayout, ivCheck,
                    tvLossAmount, tvOrderAmount, tvOrderNo, tvReplaceAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
