/*
 * Binds the violation record list item: a LinearLayout root holding one ViolationHomeItemView,
 * which bind looks up by id and keeps in a final field. Both inflate overloads inflate the layout
 * and delegate to bind.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.violation.view.ViolationHomeItemView;

public final class ItemRecyclerViolationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found by R.id.itemView beneath the root, so it is a descendant of rootView, or
   * the root itself if the root carries that id.
   */
  @NonNull
  public final ViolationHomeItemView itemView;

  private ItemRecyclerViolationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ViolationHomeItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViolationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViolationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_recycler_violation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViolationRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemView;
      ViolationHomeItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      return new ItemRecyclerViolationRecordBinding((LinearLayout) rootView, itemView);
    }
    // The single lookup is the only break target, so the thrown message always names the itemView
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
