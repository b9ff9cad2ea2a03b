/*
 * Gives typed access to the item_recycler_approval_list layout: a LinearLayout root holding an
 * ApprovalItemView and a View named bottomLine. inflate creates the tree from the layout and hands
 * it to bind, which resolves both children by ID in order. bind builds the holder only when both
 * exist. The root is cast to LinearLayout, so binding a view with another root type throws
 * ClassCastException.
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
import com.dorlalio.drivers.module.violation.view.ApprovalItemView;

public final class ItemRecyclerApprovalListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ApprovalItemView approvalView;

    @NonNull
    public final View bottomLine;

    private ItemRecyclerApprovalListBinding(@NonNull LinearLayout rootView,
            @NonNull ApprovalItemView approvalView, @NonNull View bottomLine) {
        this.rootView = rootView;
        this.approvalView = approvalView;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerApprovalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_approval_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerApprovalListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.approvalView;
            // findViewById searches rootView and its descendants; a null result means the layout
            // lacks this ID.
            ApprovalItemView approvalView = rootView.findViewById(id);
            if (approvalView == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null views.
            return new ItemRecyclerApprovalListBinding((LinearLayout) rootView, approvalView, bottomLine);
        }
        // getResourceName turns the failing int ID into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
