/*
 * Binds the deletion success view, a LinearLayout root with two text views, destroyMobile and
 * tvTime. Inflation yields the layout's own root, which bind searches by id, so a binding exists
 * only when both views are present.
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

public final class ViewDestroySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destroyMobile;

  @NonNull
  public final TextView tvTime;

  private ViewDestroySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destroyMobile, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.destroyMobile = destroyMobile;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDestroySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDestroySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root itself rather than the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.view_destroy_success, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * destroyMobile is looked up first, so when both ids are missing the exception names
   * destroyMobile.
   */
  @NonNull
  public static ViewDestroySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.destroyMobile;
      TextView destroyMobile = rootView.findViewById(id);
      if (destroyMobile == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewDestroySuccessBinding((LinearLayout) rootView, destroyMobile, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
