/*
 * Finds the five child views of the view_order_item_pos_info layout by ID and stores them in final
 * fields. inflate puts the layout's views inside the given parent and binds against that parent,
 * which getRoot then returns. bind can also be used on its own, on a view that already holds these
 * children. Lookups stop at the first missing ID and throw with its resource name.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewOrderItemPosInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderItemPosContract;

  @NonNull
  public final ImageView orderItemPosNavigation;

  @NonNull
  public final ImageView orderItemPosPhone;

  @NonNull
  public final TextView orderItemPosTitle;

  @NonNull
  public final ImageView orderItemPosType;

  private ViewOrderItemPosInfoBinding(@NonNull View rootView,
      @NonNull TextView orderItemPosContract, @NonNull ImageView orderItemPosNavigation,
      @NonNull ImageView orderItemPosPhone, @NonNull TextView orderItemPosTitle,
      @NonNull ImageView orderItemPosType) {
    this.rootView = rootView;
    this.orderItemPosContract = orderItemPosContract;
    this.orderItemPosNavigation = orderItemPosNavigation;
    this.orderItemPosPhone = orderItemPosPhone;
    this.orderItemPosTitle = orderItemPosTitle;
    this.orderItemPosType = orderItemPosType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderItemPosInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes before inflation, so a missing parent fails with a message naming it
    // instead of inflating views with nowhere to attach.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_item_pos_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderItemPosInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; when two views are missing, only the first one in this order
    // is reported.
    missingId: {
      id = R.id.orderItemPosContract;
      TextView orderItemPosContract = rootView.findViewById(id);
      if (orderItemPosContract == null) {
        break missingId;
      }

      id = R.id.orderItemPosNavigation;
      ImageView orderItemPosNavigation = rootView.findViewById(id);
      if (orderItemPosNavigation == null) {
        break missingId;
      }

      id = R.id.orderItemPosPhone;
      ImageView orderItemPosPhone = rootView.findViewById(id);
      if (orderItemPosPhone == null) {
        break missingId;
      }

      id = R.id.orderItemPosTitle;
      TextView orderItemPosTitle = rootView.findViewById(id);
      if (orderItemPosTitle == null) {
        break missingId;
      }

      id = R.id.orderItemPosType;
      ImageView orderItemPosType = rootView.findViewById(id);
      if (orderItemPosType == null) {
        break missingId;
      }

      // Only reachable when none of the five lookups hit a break.
      return new ViewOrderItemPosInfoBinding(rootView, orderItemPosContract, orderItemPosNavigation,
          orderItemPosPhone, orderItemPosTitle, orderItemPosType);
    }
    // getResourceName maps the failed integer ID back to its declared name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
