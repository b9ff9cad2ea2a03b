/*
 * Binds the order-list item layout, which puts pick-up and arrival image panels, position views,
 * tip texts, a date-time view, an operation view and an overtime view into a caller-supplied
 * parent. inflate adds the layout's views directly into parent and then binds against parent, so
 * getRoot returns that parent. bind resolves twenty-two required ids in a fixed order and throws
 * on the first one that is absent. One of them, distanceView, is not stored as a plain view: it is
 * wrapped in its own LayoutOrderItemDistanceBinding, so its inner views are reached through that
 * nested binding.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.order.view.CommonDateTimeView;
import com.dorlalio.drivers.module.order.view.OrderItemPosInfoView;
import com.dorlalio.drivers.module.order.view.OrderItemStatusTipsView;
import com.dorlalio.drivers.module.order.view.OrderOperationView;
import com.dorlalio.drivers.module.order.view.OrderOverTimeView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class ViewOrderItemBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind, and it is what getRoot
   * returns.
   */
  @NonNull
  private final View rootView;

  /**
   * Holds a nested binding for the distance section, not a raw view, so callers reach the
   * section's children through distanceView.
   */
  @NonNull
  public final LayoutOrderItemDistanceBinding distanceView;

  @NonNull
  public final RoundedImageView orderItemArriveImage;

  @NonNull
  public final RoundedImageView orderItemArriveImage2;

  @NonNull
  public final ConstraintLayout orderItemArriveLayout;

  @NonNull
  public final CommonDateTimeView orderItemDateTime;

  @NonNull
  public final TextView orderItemLookWay;

  @NonNull
  public final ImageView orderItemMakeCollections;

  @NonNull
  public final ImageView orderItemPickArriveArrow;

  @NonNull
  public final RoundedImageView orderItemPickImage;

  @NonNull
  public final RoundedImageView orderItemPickImage2;

  @NonNull
  public final ConstraintLayout orderItemPickLayout;

  @NonNull
  public final TextView orderItemPickType;

  @NonNull
  public final OrderItemPosInfoView orderItemPosDelivery;

  @NonNull
  public final OrderItemPosInfoView orderItemPosPick;

  @NonNull
  public final OrderItemStatusTipsView orderItemStatusTips;

  @NonNull
  public final TextView orderItemTips;

  @NonNull
  public final TextView orderItemTips2;

  @NonNull
  public final View orderItemTips2Line;

  @NonNull
  public final TextView orderItemTitle;

  @NonNull
  public final OrderOperationView orderOperation;

  @NonNull
  public final OrderOverTimeView overTimeView;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Private, and only bind calls it, once all twenty-two lookups have succeeded and distanceView
   * has been wrapped.
   */
  private ViewOrderItemBinding(@NonNull View rootView,
      @NonNull LayoutOrderItemDistanceBinding distanceView,
      @NonNull RoundedImageView orderItemArriveImage,
      @NonNull RoundedImageView orderItemArriveImage2,
      @NonNull ConstraintLayout orderItemArriveLayout,
      @NonNull CommonDateTimeView orderItemDateTime, @NonNull TextView orderItemLookWay,
      @NonNull ImageView orderItemMakeCollections, @NonNull ImageView orderItemPickArriveArrow,
      @NonNull RoundedImageView orderItemPickImage, @NonNull RoundedImageView orderItemPickImage2,
      @NonNull ConstraintLayout orderItemPickLayout, @NonNull TextView orderItemPickType,
      @NonNull OrderItemPosInfoView orderItemPosDelivery,
      @NonNull OrderItemPosInfoView orderItemPosPick,
      @NonNull OrderItemStatusTipsView orderItemStatusTips, @NonNull TextView orderItemTips,
      @NonNull TextView orderItemTips2, @NonNull View orderItemTips2Line,
      @NonNull TextView orderItemTitle, @NonNull OrderOperationView orderOperation,
      @NonNull OrderOverTimeView overTimeView, @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.distanceView = distanceView;
    this.orderItemArriveImage = orderItemArriveImage;
    this.orderItemArriveImage2 = orderItemArriveImage2;
    this.orderItemArriveLayout = orderItemArriveLayout;
    this.orderItemDateTime = orderItemDateTime;
    this.orderItemLookWay = orderItemLookWay;
    this.orderItemMakeCollections = orderItemMakeCollections;
    this.orderItemPickArriveArrow = orderItemPickArriveArrow;
    this.orderItemPickImage = orderItemPickImage;
    this.orderItemPickImage2 = orderItemPickImage2;
    this.orderItemPickLayout = orderItemPickLayout;
    this.orderItemPickType = orderItemPickType;
    this.orderItemPosDelivery = orderItemPosDelivery;
    this.orderItemPosPick = orderItemPosPick;
    this.orderItemStatusTips = orderItemStatusTips;
    this.orderItemTips = orderItemTips;
    this.orderItemTips2 = orderItemTips2;
    this.orderItemTips2Line = orderItemTips2Line;
    this.orderItemTitle = orderItemTitle;
    this.orderOperation = orderOperation;
    this.overTimeView = overTimeView;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, because the layout's views must be placed into an
    // existing container. A null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the views become parent's children.
    inflater.inflate(R.layout.view_order_item, parent);
    // Binding runs on parent because the inflated views now live directly inside it. If parent
    // already has children with the same ids, the lookups may find those children instead.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks to the code after this block with id still set to the id that
    // failed, so the message names the first absent view in this order.
    missingId: {
      id = R.id.distanceView;
      View distanceView = rootView.findViewById(id);
      if (distanceView == null) {
        break missingId;
      }
      // The distance section is checked for presence first and only then handed to its own bind,
      // so a missing distanceView is reported here and not inside the nested binding.
      LayoutOrderItemDistanceBinding binding_distanceView = LayoutOrderItemDistanceBinding.bind(distanceView);

      id = R.id.orderItemArriveImage;
      // findViewById is generic, so if the view under this id is of another class, the assignment
      // to RoundedImageView throws ClassCastException rather than breaking to the missing-id path.
      // The same holds for every typed lookup below.
      RoundedImageView orderItemArriveImage = rootView.findViewById(id);
      if (orderItemArriveImage == null) {
        break missingId;
      }

      id = R.id.orderItemArriveImage2;
      RoundedImageView orderItemArriveImage2 = rootView.findViewById(id);
      if (orderItemArriveImage2 == null) {
        break missingId;
      }

      id = R.id.orderItemArriveLayout;
      ConstraintLayout orderItemArriveLayout = rootView.findViewById(id);
      if (orderItemArriveLayout == null) {
        break missingId;
      }

      id = R.id.orderItemDateTime;
      // The custom order views are looked up like built-in widgets. Only their presence and type
      // are checked here, and their own state is left untouched.
      CommonDateTimeView orderItemDateTime = rootView.findViewById(id);
      if (orderItemDateTime == null) {
        break missingId;
      }

      id = R.id.orderItemLookWay;
      TextView orderItemLookWay = rootView.findViewById(id);
      if (orderItemLookWay == null) {
        break missingId;
      }

      id = R.id.orderItemMakeCollections;
      ImageView orderItemMakeCollections = rootView.findViewById(id);
      if (orderItemMakeCollections == null) {
        break missingId;
      }

      id = R.id.orderItemPickArriveArrow;
      ImageView orderItemPickArriveArrow = rootView.findViewById(id);
      if (orderItemPickArriveArrow == null) {
        break missingId;
      }

      id = R.id.orderItemPickImage;
      RoundedImageView orderItemPickImage = rootView.findViewById(id);
      if (orderItemPickImage == null) {
        break missingId;
      }

      id = R.id.orderItemPickImage2;
      RoundedImageView orderItemPickImage2 = rootView.findViewById(id);
      if (orderItemPickImage2 == null) {
        break missingId;
      }

      id = R.id.orderItemPickLayout;
      ConstraintLayout orderItemPickLayout = rootView.findViewById(id);
      if (orderItemPickLayout == null) {
        break missingId;
      }

      id = R.id.orderItemPickType;
      TextView orderItemPickType = rootView.findViewById(id);
      if (orderItemPickType == null) {
        break missingId;
      }

      id = R.id.orderItemPosDelivery;
      // Two views of the same class, OrderItemPosInfoView, are told apart only by their ids,
      // orderItemPosDelivery and orderItemPosPick, so swapping those ids in the layout would
      // silently swap the fields.
      OrderItemPosInfoView orderItemPosDelivery = rootView.findViewById(id);
      if (orderItemPosDelivery == null) {
        break missingId;
      }

      id = R.id.orderItemPosPick;
      OrderItemPosInfoView orderItemPosPick = rootView.findViewById(id);
      if (orderItemPosPick == null) {
        break missingId;
      }

      id = R.id.orderItemStatusTips;
      OrderItemStatusTipsView orderItemStatusTips = rootView.findViewById(id);
      if (orderItemStatusTips == null) {
        break missingId;
      }

      id = R.id.orderItemTips;
      TextView orderItemTips = rootView.findViewById(id);
      if (orderItemTips == null) {
        break missingId;
      }

      id = R.id.orderItemTips2;
      TextView orderItemTips2 = rootView.findViewById(id);
      if (orderItemTips2 == null) {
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

      id = R.id.overTimeView;
      OrderOverTimeView overTimeView = rootView.findViewById(id);
      if (overTimeView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, not the lookup order. The nested distance
      // binding goes in second, right after the root.
      return new ViewOrderItemBinding(rootView, binding_distanceView, orderItemArriveImage,
          orderItemArriveImage2, orderItemArriveLayout, orderItemDateTime, orderItemLookWay,
          orderItemMakeCollections, orderItemPickArriveArrow, orderItemPickImage, orderItemPickImage2,
          orderItemPickLayout, orderItemPickType, orderItemPosDelivery, orderItemPosPick,
          orderItemStatusTips, orderItemTips, orderItemTips2, orderItemTips2Line, orderItemTitle,
          orderOperation, overTimeView, tipsLayout);
    }
    // For example, if overTimeView is absent after every earlier lookup has passed, the message
    // ends with its name in the form package:id/overTimeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
