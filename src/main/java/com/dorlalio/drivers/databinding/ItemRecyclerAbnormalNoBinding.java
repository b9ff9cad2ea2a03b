/*
 * Wraps the item_recycler_abnormal_no layout in a typed holder whose fields point at its image
 * view ivCopy and its text view tvOrderNo. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up each child by ID and builds the holder only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first missing ID. Callers that already have an
 * inflated view can call bind directly.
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

public final class ItemRecyclerAbnormalNoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final TextView tvOrderNo;

    private ItemRecyclerAbnormalNoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
            @NonNull TextView tvOrderNo) {
        this.rootView = rootView;
        this.ivCopy = ivCopy;
        this.tvOrderNo = tvOrderNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerAbnormalNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerAbnormalNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it. The false
        // flag keeps the root unattached, so attaching stays under this method's control.
        View root = inflater.inflate(R.layout.item_recycler_abnormal_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerAbnormalNoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivCopy;
            ImageView ivCopy = rootView.findViewById(id);
            // id is set before each lookup, so breaking out leaves it naming the view that was not
            // found.
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.tvOrderNo;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            return new ItemRecyclerAbnormalNoBinding((LinearLayout) rootView, ivCopy, tvOrderNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
