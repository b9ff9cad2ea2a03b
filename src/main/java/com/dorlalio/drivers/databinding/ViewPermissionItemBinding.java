/*
 * Holds direct references to the five child views of the view_permission_item layout, whose root
 * is a ConstraintLayout, so callers can use them without repeated lookups. Both inflate overloads
 * create the layout and pass the new root to bind. bind can also be called on a view inflated
 * elsewhere; it finds each child by id and builds the instance. All fields are final and set once
 * in the private constructor, so a binding keeps pointing at the tree it was made from.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewPermissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout forwordLayout;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvStatus;

  private ViewPermissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout forwordLayout, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvRightTitle, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.forwordLayout = forwordLayout;
    this.tvFirstTitle = tvFirstTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout parameters
    // to the root, and adding the view is left to the explicit addView below. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the missing id. The lookups run in a fixed order, so if several views are absent
    // only the first is reported, for example forwordLayout before tvFirstTitle.
    missingId: {
      id = R.id.forwordLayout;
      LinearLayout forwordLayout = rootView.findViewById(id);
      if (forwordLayout == null) {
        break missingId;
      }

      id = R.id.tvFirstTitle;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondTitle;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ViewPermissionItemBinding((ConstraintLayout) rootView, forwordLayout,
          tvFirstTitle, tvRightTitle, tvSecondTitle, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
