/*
 * Binds the item_recycler_image_select layout: a FrameLayout root holding ivPicture, a
 * RoundedImageView, and ivSelect, an ImageView. inflate creates the tree and hands it to bind,
 * which finds both children by ID and constructs the holder only when both exist.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecyclerImageSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as RoundedImageView, so the lookup below is assigned without an explicit cast. If the
     * view with that ID were some other type, the generic findViewById would throw
     * ClassCastException at assignment.
     */
    @NonNull
    public final RoundedImageView ivPicture;

    @NonNull
    public final ImageView ivSelect;

    private ItemRecyclerImageSelectBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView ivPicture, @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerImageSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_image_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerImageSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivPicture;
            RoundedImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            // Checked after ivPicture, so if both are missing the message names ivPicture.
            id = R.id.ivSelect;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            return new ItemRecyclerImageSelectBinding((FrameLayout) rootView, ivPicture, ivSelect);
        }
        // Reached only through a break; id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
