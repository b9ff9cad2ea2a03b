/*
 * Binds a reason type row: a LinearLayout root with the ImageView ivSelect and the TextView
 * tvReasonType. inflate builds R.layout.item_recycler_reason_type and passes the root to bind.
 * bind finds ivSelect and then tvReasonType, and returns a binding only if both exist.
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

public final class ItemRecyclerReasonTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvReasonType;

  private ItemRecyclerReasonTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvReasonType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvReasonType = tvReasonType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerReasonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_recycler_reason_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerReasonTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it at the failing view, for example
    // R.id.tvReasonType when ivSelect exists but the text view does not.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvReasonType;
      TextView tvReasonType = (TextView) rootView.findViewById(id);
      if (tvReasonType == null) {
        break missingId;
      }

      return new ItemRecyclerReasonTypeBinding((LinearLayout) rootView, ivSelect, tvReasonType);
    }
    // Thrown as a NullPointerException with the readable ID name, such as the entry for
    // tvReasonType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
