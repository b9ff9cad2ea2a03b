/*
 * Binds the order-details collection layout, whose views are added straight into a caller-supplied
 * parent instead of under a root of their own. inflate puts the layout inside parent, then runs
 * bind on parent, so parent becomes the root. bind looks up eight children in order and throws on
 * the first one that is absent, and only then builds the instance.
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

public final class ViewOrderDetailsCollectionBinding implements ViewBinding {
  /**
   * Here the root is the parent given to inflate, or whatever view the caller gave to bind, not a
   * view made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final ImageView tvReduce;

  @NonNull
  public final TextView tvShowAmount;

  private ViewOrderDetailsCollectionBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView tvAdd,
      @NonNull TextView tvChangeAmount, @NonNull TextView tvCurrencyCode,
      @NonNull TextView tvNumber, @NonNull TextView tvRate, @NonNull ImageView tvReduce,
      @NonNull TextView tvShowAmount) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.tvAdd = tvAdd;
    this.tvChangeAmount = tvChangeAmount;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvNumber = tvNumber;
    this.tvRate = tvRate;
    this.tvReduce = tvReduce;
    this.tvShowAmount = tvShowAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailsCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, because the layout's views need a container to go into. A null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views end up as
    // children of parent.
    inflater.inflate(R.layout.view_order_details_collection, parent);
    // The lookups run on parent, so parent must not already hold another child with one of these
    // ids, or findViewById may return that child instead.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderDetailsCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order below, starting at bottomLayout and ending at tvShowAmount, decides which
    // missing id is reported when several are absent.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvChangeAmount;
      TextView tvChangeAmount = rootView.findViewById(id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrencyCode;
      TextView tvCurrencyCode = rootView.findViewById(id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      ImageView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvShowAmount;
      TextView tvShowAmount = rootView.findViewById(id);
      if (tvShowAmount == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that contains all eight children can be bound.
      return new ViewOrderDetailsCollectionBinding(rootView, bottomLayout, tvAdd, tvChangeAmount,
          tvCurrencyCode, tvNumber, tvRate, tvReduce, tvShowAmount);
    }
    // For example, if tvRate is absent, the exception message ends with its resource name in the
    // form package:id/tvRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
