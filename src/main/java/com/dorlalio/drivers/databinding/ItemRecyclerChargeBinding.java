/*
 * Gives typed access to the item_recycler_charge layout: a LinearLayout root containing ivCheck
 * and three text views tvAmount, tvChargeId and tvUser. inflate creates the tree and forwards it
 * to bind, which checks the four IDs in declaration order. bind builds the holder only when all
 * four are found; otherwise it throws, naming the first absent one.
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

public final class ItemRecyclerChargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvChargeId;

    @NonNull
    public final TextView tvUser;

    private ItemRecyclerChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull TextView tvAmount, @NonNull TextView tvChargeId, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvAmount = tvAmount;
        this.tvChargeId = tvChargeId;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers with no container: there is no parent for layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerChargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_charge, parent, false);
        if (attachToParent) {
            // Attaching after inflation, rather than through the inflater, keeps root pointing at
            // this layout's top view for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerChargeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, so if two IDs are missing only the
            // earlier one is reported.
            id = R.id.ivCheck;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvChargeId;
            TextView tvChargeId = rootView.findViewById(id);
            if (tvChargeId == null) {
                break missingId;
            }

            id = R.id.tvUser;
            TextView tvUser = rootView.findViewById(id);
            if (tvUser == null) {
                break missingId;
            }

            // All four views exist; the cast assumes the layout root is a LinearLayout.
            return new ItemRecyclerChargeBinding((LinearLayout) rootView, ivCheck, tvAmount, tvChargeId, tvUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
