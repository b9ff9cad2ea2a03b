/*
 * Gives typed access to the custom_error_view layout, a RelativeLayout root with two text views.
 * Each inflate overload ends in bind, which resolves the children in the order error_retry_view,
 * then no_network_view_tv. The first one that is absent is reported in a NullPointerException
 * carrying its resource name.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class CustomErrorViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView errorRetryView;

    /**
     * Refers to the root view itself, stored under a second name.
     */
    @NonNull
    public final RelativeLayout errorService;

    @NonNull
    public final TextView noNetworkViewTv;

    private CustomErrorViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView errorRetryView, @NonNull RelativeLayout errorService,
            @NonNull TextView noNetworkViewTv) {
        this.rootView = rootView;
        this.errorRetryView = errorRetryView;
        this.errorService = errorService;
        this.noNetworkViewTv = noNetworkViewTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // The addView below then decides whether it joins the hierarchy; with a null parent it
        // must not be asked to.
        View root = inflater.inflate(R.layout.custom_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomErrorViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if error_retry_view is missing, the break happens here with id still equal
            // to R.id.error_retry_view. The no_network_view_tv lookup is never reached.
            id = R.id.error_retry_view;
            TextView errorRetryView = rootView.findViewById(R.id.error_retry_view);
            if (errorRetryView == null) {
                break missingId;
            }

            // This cast sits between the two lookups, but it cannot cause a break. A
            // non-RelativeLayout root fails here with ClassCastException instead.
            RelativeLayout errorService = (RelativeLayout) rootView;

            id = R.id.no_network_view_tv;
            TextView noNetworkViewTv = rootView.findViewById(R.id.no_network_view_tv);
            if (noNetworkViewTv == null) {
                break missingId;
            }

            return new CustomErrorViewBinding((RelativeLayout) rootView, errorRetryView,
                    errorService, noNetworkViewTv);
        }
        // This is reached only through a break, so id always holds the id of the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
