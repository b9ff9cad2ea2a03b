/*
 * Typed holder for the item_recycler_image_add layout: a FrameLayout root with one RelativeLayout
 * child, addLayout. inflate builds the tree and calls bind. bind resolves addLayout by ID and
 * throws NullPointerException with its resource name if the layout lacks it.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemRecyclerImageAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout addLayout;

    private ItemRecyclerImageAddBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout addLayout) {
        this.rootView = rootView;
        this.addLayout = addLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerImageAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerImageAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns this layout's FrameLayout rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_recycler_image_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerImageAddBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, the labeled block has a single exit path, and id is always
            // R.id.addLayout when the throw runs.
            id = R.id.addLayout;
            RelativeLayout addLayout = rootView.findViewById(id);
            if (addLayout == null) {
                break missingId;
            }

            // The cast needs the root to be a FrameLayout.
            return new ItemRecyclerImageAddBinding((FrameLayout) rootView, addLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
