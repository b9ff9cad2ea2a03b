/*
 * Wraps the item_recycler_custom_calender layout: a ConstraintLayout root with a plain view bgView
 * and the text views tvDay and tvSpot. Both inflate forms build the tree and pass it to bind,
 * which finds the three children by ID in order. bind either returns a fully populated holder or
 * throws NullPointerException naming the first missing ID.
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

public final class ItemRecyclerCustomCalenderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvSpot;

    private ItemRecyclerCustomCalenderBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull TextView tvDay, @NonNull TextView tvSpot) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.tvDay = tvDay;
        this.tvSpot = tvSpot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerCustomCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerCustomCalenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If parent is non-null, it only shapes the root's layout params here.
        View root = inflater.inflate(R.layout.item_recycler_custom_calender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerCustomCalenderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bgView;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            // If bgView and tvDay are present but tvSpot is not, id is R.id.tvSpot when the break
            // happens, and the message names it.
            id = R.id.tvSpot;
            TextView tvSpot = rootView.findViewById(id);
            if (tvSpot == null) {
                break missingId;
            }

            return new ItemRecyclerCustomCalenderBinding((ConstraintLayout) rootView, bgView, tvDay, tvSpot);
        }
        // getResourceName maps the int back to its name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
