/*
 * Gives typed access to the custom_empty_view layout, whose RelativeLayout root holds an image
 * view and a text view. Callers reach an instance in one of two ways: inflate the layout through
 * either inflate overload, or pass an already inflated view to bind. Both routes end in bind,
 * which looks up each child once and throws if any is absent. After that the instance only holds
 * references and does no further lookups.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class CustomEmptyViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, cast once more. It is exposed because the root carries
     * its own id name.
     */
    @NonNull
    public final RelativeLayout customEmptyView;

    @NonNull
    public final ImageView noNetworkImg;

    @NonNull
    public final TextView noNetworkViewTv;

    private CustomEmptyViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout customEmptyView, @NonNull ImageView noNetworkImg,
            @NonNull TextView noNetworkViewTv) {
        this.rootView = rootView;
        this.customEmptyView = customEmptyView;
        this.noNetworkImg = noNetworkImg;
        this.noNetworkViewTv = noNetworkViewTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // parent without adding the view. Attaching is then left to the explicit addView below.
        View root = inflater.inflate(R.layout.custom_empty_view, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id about to be searched. Breaking out of this
        // labeled block therefore leaves id naming the first view that findViewById could not
        // find.
        missingId: {
            RelativeLayout customEmptyView = (RelativeLayout) rootView;

            id = R.id.no_network_img;
            ImageView noNetworkImg = rootView.findViewById(R.id.no_network_img);
            if (noNetworkImg == null) {
                break missingId;
            }

            id = R.id.no_network_view_tv;
            TextView noNetworkViewTv = rootView.findViewById(R.id.no_network_view_tv);
            if (noNetworkViewTv == null) {
                break missingId;
            }

            return new CustomEmptyViewBinding((RelativeLayout) rootView, customEmptyView,
                    noNetworkImg, noNetworkViewTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
