/*
 * Binds the row built from R.layout.item_recycler_order_info_for_im: a FrameLayout root with an
 * OrderItemForImView and a seat view. bind checks the two IDs in order, orderItemLayout then
 * seatLayout, and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. It has the same fields as
 * ItemRecyclerOrderInfoBinding but types the item view as OrderItemForImView.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.order.view.OrderItemForImView;

public final class ItemRecyclerOrderInfoForImBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrderItemForImView orderItemLayout;

  /**
   * Typed as View with no cast in bind, so any view class with this ID is accepted.
   */
  @NonNull
  public final View seatLayout;

  private ItemRecyclerOrderInfoForImBinding(@NonNull FrameLayout rootView,
      @NonNull OrderItemForImView orderItemLayout, @NonNull View seatLayout) {
    this.rootView = rootView;
    this.orderItemLayout = orderItemLayout;
    this.seatLayout = seatLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerOrderInfoForImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerOrderInfoForImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_order_info_for_im, parent, false);
    // The row is added to parent here only when requested, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerOrderInfoForImBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderItemLayout;
      OrderItemForImView orderItemLayout = (OrderItemForImView) rootView.findViewById(id);
      if (orderItemLayout == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      View seatLayout = rootView.findViewById(id);
      if (seatLayout == null) {
        break missingId;
      }

      return new ItemRecyclerOrderInfoForImBinding((FrameLayout) rootView, orderItemLayout,
          seatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
