/*
 * Finds the status tips icon, the title and urgeLayout of the view_order_status_tips layout by ID
 * and stores them in final fields. inflate attaches the layout's views to the given parent and
 * binds against that parent, so the parent is the root. bind throws a NullPointerException naming
 * the first ID that can't be found, so no binding exists with a null field.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewOrderStatusTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView orderItemStatusTipsIcon;

  @NonNull
  public final TextView orderItemStatusTipsTitle;

  @NonNull
  public final LinearLayout urgeLayout;

  private ViewOrderStatusTipsBinding(@NonNull View rootView,
      @NonNull ImageView orderItemStatusTipsIcon,
      @NonNull TextView orderItemStatusTipsTitle, @NonNull LinearLayout urgeLayout) {
    this.rootView = rootView;
    this.orderItemStatusTipsIcon = orderItemStatusTipsIcon;
    this.orderItemStatusTipsTitle = orderItemStatusTipsTitle;
    this.urgeLayout = urgeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are added to parent, so calling this twice on one parent adds a second set, and
    // bind may still find the first set.
    inflater.inflate(R.layout.view_order_status_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderStatusTipsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run icon, then title, then urgeLayout; a break at any step jumps to the error
    // path with id set to that step's ID.
    missingId: {
      id = R.id.orderItemStatusTipsIcon;
      ImageView orderItemStatusTipsIcon = rootView.findViewById(id);
      if (orderItemStatusTipsIcon == null) {
        break missingId;
      }

      id = R.id.orderItemStatusTipsTitle;
      TextView orderItemStatusTipsTitle = rootView.findViewById(id);
      if (orderItemStatusTipsTitle == null) {
        break missingId;
      }

      id = R.id.urgeLayout;
      LinearLayout urgeLayout = rootView.findViewById(id);
      if (urgeLayout == null) {
        break missingId;
      }

      return new ViewOrderStatusTipsBinding(rootView, orderItemStatusTipsIcon,
          orderItemStatusTipsTitle, urgeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
