/*
 * Holds the item_recycler_attendance_body views: a LinearLayout root with three text views tvDate,
 * tvGroupName and tvTime. Either inflate overload produces the tree and passes it to bind. bind
 * looks up each child by ID in that order and creates the holder only if all three are present.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemRecyclerAttendanceBodyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvTime;

    private ItemRecyclerAttendanceBodyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvGroupName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvGroupName = tvGroupName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerAttendanceBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and carries
        // no container-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerAttendanceBodyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_attendance_body, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException after
        // inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerAttendanceBodyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            // This is the last lookup; if it fails, the thrown message names tvTime because id was
            // updated just above.
            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; otherwise
            // ClassCastException is thrown.
            return new ItemRecyclerAttendanceBodyBinding((LinearLayout) rootView, tvDate, tvGroupName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
