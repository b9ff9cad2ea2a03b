/*
 * Binds a product image row: a LinearLayout root with one RoundedImageView. inflate creates
 * R.layout.item_recycler_product_image, and bind finds ivProduct by ID. bind returns the binding,
 * or throws a NullPointerException naming the ID if the view is absent.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecyclerProductImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed with its RoundedImageView type, so callers reach RoundedImageView members without
   * casting.
   */
  @NonNull
  public final RoundedImageView ivProduct;

  private ItemRecyclerProductImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivProduct) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProductImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProduct;
      // The cast throws ClassCastException if the view under R.id.ivProduct is not a
      // RoundedImageView.
      RoundedImageView ivProduct = (RoundedImageView) rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      return new ItemRecyclerProductImageBinding((LinearLayout) rootView, ivProduct);
    }
    // getResourceName gives the readable name of R.id.ivProduct for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
