/*
 * Binds the item_recycler_approval_progress layout: a ConstraintLayout root with two text views
 * for status and time, plus three plain views viewDot, viewLine1 and viewLine2. Inflating creates
 * the tree and forwards it to bind, which checks the five IDs in a fixed order and stops at the
 * first that is absent. Either every field ends up non-null or no instance is created. Code
 * holding the binding therefore never needs null checks on its views.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemRecyclerApprovalProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView approvalProgressItemStatus;

    @NonNull
    public final TextView approvalProgressItemTime;

    @NonNull
    public final View viewDot;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    private ItemRecyclerApprovalProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView approvalProgressItemStatus, @NonNull TextView approvalProgressItemTime,
            @NonNull View viewDot, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.approvalProgressItemStatus = approvalProgressItemStatus;
        this.approvalProgressItemTime = approvalProgressItemTime;
        this.viewDot = viewDot;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerApprovalProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerApprovalProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given but attachToRoot false, the inflater still uses that parent to build
        // the root's layout params. This matters when the caller adds the row to that parent
        // later.
        View root = inflater.inflate(R.layout.item_recycler_approval_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerApprovalProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for a chain of nested ifs: any failed lookup breaks out to
        // the throw below, with id holding the last ID tried.
        missingId: {
            id = R.id.approvalProgressItemStatus;
            TextView approvalProgressItemStatus = rootView.findViewById(id);
            if (approvalProgressItemStatus == null) {
                break missingId;
            }

            id = R.id.approvalProgressItemTime;
            TextView approvalProgressItemTime = rootView.findViewById(id);
            if (approvalProgressItemTime == null) {
                break missingId;
            }

            id = R.id.viewDot;
            View viewDot = rootView.findViewById(id);
            if (viewDot == null) {
                break missingId;
            }

            id = R.id.viewLine1;
            View viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            // Example: if viewDot and viewLine1 are found but viewLine2 is not, the break leaves
            // id equal to R.id.viewLine2 and the message names that view.
            id = R.id.viewLine2;
            View viewLine2 = rootView.findViewById(id);
            if (viewLine2 == null) {
                break missingId;
            }

            return new ItemRecyclerApprovalProgressBinding((ConstraintLayout) rootView,
                    approvalProgressItemStatus, approvalProgressItemTime, viewDot, viewLine1, viewLine2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
