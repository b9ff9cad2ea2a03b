/*
 * Finds the seven child views of the view_order_item_for_im layout by ID and keeps them as final
 * fields. inflate places the layout's views directly inside the given parent, attaching them, then
 * calls bind on that parent, so getRoot returns the parent itself. bind walks the IDs in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find, so a returned
 * binding always has every field set.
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
import com.dorlalio.drivers.module.order.view.CommonDateTimeView;
import com.dorlalio.drivers.module.order.view.OrderItemPosInfoView;
import com.dorlalio.drivers.module.order.view.OrderOperationView;

import java.util.Objects;

public final class ViewOrderItemForImBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonDateTimeView orderItemDateTime;

  @NonNull
  public final ImageView orderItemMakeCollections;

  /**
   * orderItemPosDelivery and orderItemPosPick share one view class but are looked up under
   * separate IDs, so each refers to its own instance.
   */
  @NonNull
  public final OrderItemPosInfoView orderItemPosDelivery;

  @NonNull
  public final OrderItemPosInfoView orderItemPosPick;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this ID.
   */
  @NonNull
  public final View orderItemTips2Line;

  @NonNull
  public final TextView orderItemTitle;

  @NonNull
  public final OrderOperationView orderOperation;

  private ViewOrderItemForImBinding(@NonNull View rootView,
      @NonNull CommonDateTimeView orderItemDateTime,
      @NonNull ImageView orderItemMakeCollections,
      @NonNull OrderItemPosInfoView orderItemPosDelivery,
      @NonNull OrderItemPosInfoView orderItemPosPick, @NonNull View orderItemTips2Line,
      @NonNull TextView orderItemTitle, @NonNull OrderOperationView orderOperation) {
    this.rootView = rootView;
    this.orderItemDateTime = orderItemDateTime;
    this.orderItemMakeCollections = orderItemMakeCollections;
    this.orderItemPosDelivery = orderItemPosDelivery;
    this.orderItemPosPick = orderItemPosPick;
    this.orderItemTips2Line = orderItemTips2Line;
    this.orderItemTitle = orderItemTitle;
    this.orderOperation = orderOperation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderItemForImBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the new views to it, which is why
    // bind receives parent rather than a returned view.
    inflater.inflate(R.layout.view_order_item_for_im, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderItemForImBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderItemDateTime;
      // findViewById infers its type from the local variable, so a view of another class under
      // this ID fails with ClassCastException at this assignment instead of reaching the
      // missing-ID path.
      CommonDateTimeView orderItemDateTime = rootView.findViewById(id);
      if (orderItemDateTime == null) {
        break missingId;
      }

      id = R.id.orderItemMakeCollections;
      ImageView orderItemMakeCollections = rootView.findViewById(id);
      if (orderItemMakeCollections == null) {
        break missingId;
      }

      id = R.id.orderItemPosDelivery;
      OrderItemPosInfoView orderItemPosDelivery = rootView.findViewById(id);
      if (orderItemPosDelivery == null) {
        break missingId;
      }

      id = R.id.orderItemPosPick;
      OrderItemPosInfoView orderItemPosPick = rootView.findViewById(id);
      if (orderItemPosPick == null) {
        break missingId;
      }

      id = R.id.orderItemTips2Line;
      View orderItemTips2Line = rootView.findViewById(id);
      if (orderItemTips2Line == null) {
        break missingId;
      }

      id = R.id.orderItemTitle;
      TextView orderItemTitle = rootView.findViewById(id);
      if (orderItemTitle == null) {
        break missingId;
      }

      id = R.id.orderOperation;
      OrderOperationView orderOperation = rootView.findViewById(id);
      if (orderOperation == null) {
        break missingId;
      }

      // Built only when all seven lookups succeeded. Arguments follow the constructor order, and
      // the two OrderItemPosInfoView values would compile if swapped, so their positions must
      // match.
      return new ViewOrderItemForImBinding(rootView, orderItemDateTime, orderItemMakeCollections,
          orderItemPosDelivery, orderItemPosPick, orderItemTips2Line, orderItemTitle,
          orderOperation);
    }
    // id is the last ID assigned before the break, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
