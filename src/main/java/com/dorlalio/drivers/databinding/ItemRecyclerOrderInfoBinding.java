/*
 * Binds an order info row: a FrameLayout root holding an OrderItemView and a seat view. inflate
 * builds R.layout.item_recycler_order_info and passes the root to bind. bind resolves
 * orderItemLayout first and seatLayout second, then constructs the binding. The first lookup that
 * returns null stops the sequence, and its ID is reported in the exception.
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
import com.dorlalio.drivers.module.order.view.OrderItemView;

public final class ItemRecyclerOrderInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrderItemView orderItemLayout;

  /**
   * Kept as a plain View and not cast in bind, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View seatLayout;

  private ItemRecyclerOrderInfoBinding(@NonNull FrameLayout rootView,
      @NonNull OrderItemView orderItemLayout, @NonNull View seatLayout) {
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
  public static ItemRecyclerOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.item_recycler_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderItemLayout;
      OrderItemView orderItemLayout = (OrderItemView) rootView.findViewById(id);
      if (orderItemLayout == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      View seatLayout = rootView.findViewById(id);
      if (seatLayout == null) {
        break missingId;
      }

      return new ItemRecyclerOrderInfoBinding((FrameLayout) rootView, orderItemLayout, seatLayout);
    }
    // id still holds the ID whose lookup failed, such as R.id.seatLayout when only the seat view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
