/*
 * Binds the order item distance layout: a LinearLayout root, two ImageViews and two TextViews.
 * orderItemDistance is not searched for by id; bind assigns it the root view itself, so it and
 * getRoot() return one object. The four child lookups run in order, and the first that fails ends
 * bind with a NullPointerException naming that id. Otherwise the private constructor stores every
 * reference.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class LayoutOrderItemDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView, so layout changes made through this field also change
   * the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout orderItemDistance;

  @NonNull
  public final ImageView orderItemDistanceGet;

  @NonNull
  public final ImageView orderItemDistanceMe;

  @NonNull
  public final TextView orderItemDistanceValue;

  @NonNull
  public final TextView orderItemDistanceValue2;

  private LayoutOrderItemDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderItemDistance, @NonNull ImageView orderItemDistanceGet,
      @NonNull ImageView orderItemDistanceMe, @NonNull TextView orderItemDistanceValue,
      @NonNull TextView orderItemDistanceValue2) {
    this.rootView = rootView;
    this.orderItemDistance = orderItemDistance;
    this.orderItemDistanceGet = orderItemDistanceGet;
    this.orderItemDistanceMe = orderItemDistanceMe;
    this.orderItemDistanceValue = orderItemDistanceValue;
    this.orderItemDistanceValue2 = orderItemDistanceValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root and only uses parent for
    // layout params. addView below attaches the view, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_item_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemDistanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before missing views are checked.
      LinearLayout orderItemDistance = (LinearLayout) rootView;

      id = R.id.orderItemDistanceGet;
      ImageView orderItemDistanceGet = rootView.findViewById(id);
      if (orderItemDistanceGet == null) {
        break missingId;
      }

      id = R.id.orderItemDistanceMe;
      ImageView orderItemDistanceMe = rootView.findViewById(id);
      if (orderItemDistanceMe == null) {
        break missingId;
      }

      id = R.id.orderItemDistanceValue;
      TextView orderItemDistanceValue = rootView.findViewById(id);
      if (orderItemDistanceValue == null) {
        break missingId;
      }

      id = R.id.orderItemDistanceValue2;
      TextView orderItemDistanceValue2 = rootView.findViewById(id);
      if (orderItemDistanceValue2 == null) {
        break missingId;
      }

      return new LayoutOrderItemDistanceBinding((LinearLayout) rootView, orderItemDistance,
          orderItemDistanceGet, orderItemDistanceMe, orderItemDistanceValue,
          orderItemDistanceValue2);
    }
    // For example, if orderItemDistanceMe is absent, the break after its lookup leaves id at
    // R.id.orderItemDistanceMe, and the two TextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
