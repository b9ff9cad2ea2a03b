/*
 * Gives typed, non-null access to the icon, text and line views of the mine-item layout, whose
 * root is a ConstraintLayout. Both inflate methods end in bind, which looks up the three children
 * in a fixed order and builds the instance only when all of them exist.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

/**
 * 功能：我的-item
 */
public final class ViewMineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftMine;

  @NonNull
  public final TextView tvMineItem;

  @NonNull
  public final View viewLine;

  private ViewMineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeftMine,
      @NonNull TextView tvMineItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLeftMine = ivLeftMine;
    this.tvMineItem = tvMineItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built without attaching it, so parent only supplies layout parameters, and the
    // root is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order ivLeftMine, tvMineItem, viewLine, so the first one that is absent
    // in that order is the one reported.
    missingId: {
      id = R.id.ivLeftMine;
      ImageView ivLeftMine = rootView.findViewById(id);
      if (ivLeftMine == null) {
        break missingId;
      }

      id = R.id.tvMineItem;
      TextView tvMineItem = rootView.findViewById(id);
      if (tvMineItem == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Passing any other view type throws
      // ClassCastException after all three children are found.
      return new ViewMineItemBinding((ConstraintLayout) rootView, ivLeftMine, tvMineItem,
          viewLine);
    }
    // getResourceName turns the failing id into its full name, such as package:id/viewLine, and
    // the NullPointerException below carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
