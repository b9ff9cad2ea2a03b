/*
 * Finds the ProgressSportView and the two TextViews of the view_order_progress_item layout by ID
 * and keeps them as final fields. inflate puts the layout's views into the given parent and binds
 * against it, making the parent the root. bind checks sportView, then tvStatus, then tvTime, and
 * throws naming the first one missing.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.order.view.ProgressSportView;

import java.util.Objects;

public final class ViewOrderProgressItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressSportView sportView;

  /**
   * tvStatus and tvTime are both TextView, so the constructor relies on argument order to keep
   * them apart.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ViewOrderProgressItemBinding(@NonNull View rootView,
      @NonNull ProgressSportView sportView, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.sportView = sportView;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_progress_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderProgressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sportView;
      // A view of another class under this ID throws ClassCastException at this assignment rather
      // than taking the missing-ID path.
      ProgressSportView sportView = rootView.findViewById(id);
      if (sportView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewOrderProgressItemBinding(rootView, sportView, tvStatus, tvTime);
    }
    // Example: if tvStatus is absent, the break leaves id as R.id.tvStatus and the message carries
    // its resource name; tvTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
