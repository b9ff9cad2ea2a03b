/*
 * Finds the two TextViews of the view_order_unnormal layout by ID and keeps them as final fields.
 * inflate adds the layout's views to the given parent and binds against that parent, so getRoot
 * returns the parent. bind throws, naming the first ID that is not found.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewOrderUnnormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvStatus;

  /**
   * Has its own ID, separate from tvStatus; the two share a type, so only the lookup IDs and the
   * constructor order keep them apart.
   */
  @NonNull
  public final TextView tvStatus1;

  private ViewOrderUnnormalBinding(@NonNull View rootView, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus1) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderUnnormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_unnormal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderUnnormalBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only tvStatus is reported, since its lookup runs first.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      return new ViewOrderUnnormalBinding(rootView, tvStatus, tvStatus1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
