/*
 * Gives typed access to the custom_empty_view_gray layout, a RelativeLayout root with an image
 * view and a text view under the same ids as the plain empty view. Inflation and binding follow
 * one path: both inflate overloads funnel into bind. bind resolves every child up front, so a
 * layout that lacks one fails at creation rather than at first use.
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

public final class CustomEmptyViewGrayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the root itself, not a child; it and rootView refer to one object.
     */
    @NonNull
    public final RelativeLayout customEmptyViewGray;

    @NonNull
    public final ImageView noNetworkImg;

    @NonNull
    public final TextView noNetworkViewTv;

    private CustomEmptyViewGrayBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout customEmptyViewGray, @NonNull ImageView noNetworkImg,
            @NonNull TextView noNetworkViewTv) {
        this.rootView = rootView;
        this.customEmptyViewGray = customEmptyViewGray;
        this.noNetworkImg = noNetworkImg;
        this.noNetworkViewTv = noNetworkViewTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEmptyViewGrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEmptyViewGrayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself. Only a true attachToParent adds it,
        // and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.custom_empty_view_gray, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEmptyViewGrayBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block has one normal exit, the return, and every missing view leaves by
        // break. The code after the block is therefore reached only on failure.
        missingId: {
            // Casting the root throws ClassCastException if the layout root is not a
            // RelativeLayout. This happens before any child lookup.
            RelativeLayout customEmptyViewGray = (RelativeLayout) rootView;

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

            return new CustomEmptyViewGrayBinding((RelativeLayout) rootView, customEmptyViewGray,
                    noNetworkImg, noNetworkViewTv);
        }
        // getResourceName expands the int id into its full package:type/entry name, so the
        // exception message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
