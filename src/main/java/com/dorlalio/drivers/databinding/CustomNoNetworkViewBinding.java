/*
 * Gives typed access to the custom_no_network_view layout, a RelativeLayout root holding an image
 * and two text views. The inflate overloads build the view tree and hand it to bind. bind checks
 * three child ids in a fixed order and either returns a fully populated instance or throws naming
 * the first absent one.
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

public final class CustomNoNetworkViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the root view itself; it and rootView refer to one object.
     */
    @NonNull
    public final RelativeLayout noNetwork;

    @NonNull
    public final ImageView noNetworkImg;

    @NonNull
    public final TextView noNetworkRetryView;

    @NonNull
    public final TextView noNetworkViewTv;

    private CustomNoNetworkViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout noNetwork, @NonNull ImageView noNetworkImg,
            @NonNull TextView noNetworkRetryView, @NonNull TextView noNetworkViewTv) {
        this.rootView = rootView;
        this.noNetwork = noNetwork;
        this.noNetworkImg = noNetworkImg;
        this.noNetworkRetryView = noNetworkRetryView;
        this.noNetworkViewTv = noNetworkViewTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is equivalent to calling the three-argument form with a null parent and
        // false. The root is therefore left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_no_network_view, parent, false);
        // Manual attaching needs parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNoNetworkViewBinding bind(@NonNull View rootView) {
        int id;
        // id always records the most recent lookup, and any null result jumps out of this block.
        // Lookups are findViewById calls on the root, so a view with a matching id anywhere in the
        // subtree satisfies them.
        missingId: {
            RelativeLayout noNetwork = (RelativeLayout) rootView;

            id = R.id.no_network_img;
            ImageView noNetworkImg = rootView.findViewById(R.id.no_network_img);
            if (noNetworkImg == null) {
                break missingId;
            }

            // Worked case: the image exists but no_network_retry_view does not. id becomes
            // R.id.no_network_retry_view, the lookup returns null, and the break skips the final
            // lookup. The exception then names no_network_retry_view.
            id = R.id.no_network_retry_view;
            TextView noNetworkRetryView = rootView.findViewById(R.id.no_network_retry_view);
            if (noNetworkRetryView == null) {
                break missingId;
            }

            id = R.id.no_network_view_tv;
            TextView noNetworkViewTv = rootView.findViewById(R.id.no_network_view_tv);
            if (noNetworkViewTv == null) {
                break missingId;
            }

            return new CustomNoNetworkViewBinding((RelativeLayout) rootView, noNetwork, noNetworkImg,
                    noNetworkRetryView, noNetworkViewTv);
        }
        // Reached only on a break; the root's Resources resolve id to its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
