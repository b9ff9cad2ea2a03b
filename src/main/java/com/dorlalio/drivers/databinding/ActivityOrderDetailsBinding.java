/*
 * Exposes the views of the order details layout as typed fields, including a MultipleStatusView, a
 * NestedScrollView, two OrderDetailsCollectionViews, an OrderItemView, an OrderUploadImageView and
 * an OrderOperationView. inflate loads R.layout.activity_order_details and delegates to bind,
 * which resolves the eleven children by id in declaration order. One missing child aborts with a
 * NullPointerException naming its id, so a returned binding never holds a null reference. Nothing
 * is cached between calls, and each bind call creates a new, independent binding.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.order.view.OrderDetailsCollectionView;
import com.dorlalio.drivers.module.order.view.OrderDetailsDetailsView;
import com.dorlalio.drivers.module.order.view.OrderDetailsProductView;
import com.dorlalio.drivers.module.order.view.OrderDetailsUnnormalView;
import com.dorlalio.drivers.module.order.view.OrderItemView;
import com.dorlalio.drivers.module.order.view.OrderOperationView;
import com.dorlalio.drivers.module.order.view.OrderUploadImageView;

/**
 * 订单详情
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the details layout, kept private; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final OrderOperationView bottomView;

  /**
   * changeMoneyView and collectionBitmap share the OrderDetailsCollectionView type but are
   * separate views found by different ids.
   */
  @NonNull
  public final OrderDetailsCollectionView changeMoneyView;

  @NonNull
  public final OrderDetailsCollectionView collectionBitmap;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final OrderDetailsDetailsView orderDetailsInfo;

  @NonNull
  public final OrderItemView orderItem;

  @NonNull
  public final OrderDetailsProductView productListView;

  @NonNull
  public final OrderDetailsUnnormalView unNormalView;

  @NonNull
  public final OrderUploadImageView uploadImageView;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull OrderOperationView bottomView,
      @NonNull OrderDetailsCollectionView changeMoneyView,
      @NonNull OrderDetailsCollectionView collectionBitmap,
      @NonNull MultipleStatusView multipleStatusView, @NonNull NestedScrollView nestedScrollView,
      @NonNull OrderDetailsDetailsView orderDetailsInfo, @NonNull OrderItemView orderItem,
      @NonNull OrderDetailsProductView productListView,
      @NonNull OrderDetailsUnnormalView unNormalView,
      @NonNull OrderUploadImageView uploadImageView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.changeMoneyView = changeMoneyView;
    this.collectionBitmap = collectionBitmap;
    this.multipleStatusView = multipleStatusView;
    this.nestedScrollView = nestedScrollView;
    this.orderDetailsInfo = orderDetailsInfo;
    this.orderItem = orderItem;
    this.productListView = productListView;
    this.unNormalView = unNormalView;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, or it would return parent instead of the layout root, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path below can report exactly which view was
    // absent.
    int id;
    // The labelled block lets any of the eleven checks skip straight to the error path with a
    // single break, leaving the constructor call unreached.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomView;
      OrderOperationView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.changeMoneyView;
      OrderDetailsCollectionView changeMoneyView = rootView.findViewById(id);
      if (changeMoneyView == null) {
        break missingId;
      }

      id = R.id.collectionBitmap;
      OrderDetailsCollectionView collectionBitmap = rootView.findViewById(id);
      if (collectionBitmap == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.orderDetailsInfo;
      OrderDetailsDetailsView orderDetailsInfo = rootView.findViewById(id);
      if (orderDetailsInfo == null) {
        break missingId;
      }

      id = R.id.orderItem;
      // If orderItem is missing, the seven earlier lookups have already run and the three later
      // ones are skipped.
      OrderItemView orderItem = rootView.findViewById(id);
      if (orderItem == null) {
        break missingId;
      }

      id = R.id.productListView;
      OrderDetailsProductView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.unNormalView;
      OrderDetailsUnnormalView unNormalView = rootView.findViewById(id);
      if (unNormalView == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      OrderUploadImageView uploadImageView = rootView.findViewById(id);
      if (uploadImageView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, bottomLayout, bottomView,
          changeMoneyView, collectionBitmap, multipleStatusView, nestedScrollView, orderDetailsInfo,
          orderItem, productListView, unNormalView, uploadImageView);
    }
    // getResourceName gives the form package:type/entry, so a missing orderItem is reported as
    // "com.dorlalio.drivers:id/orderItem".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
