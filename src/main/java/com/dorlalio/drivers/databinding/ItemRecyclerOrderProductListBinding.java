/*
 * Binds an order product row whose ConstraintLayout root holds five TextViews: tvFinalPrice,
 * tvName, tvNum, tvOption and tvPrice. inflate builds R.layout.item_recycler_order_product_list
 * and calls bind, which looks the five views up in a fixed order and constructs the binding from
 * them. Callers set text on the public fields directly; the binding holds nothing beyond the view
 * references.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemRecyclerOrderProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPrice;

  private ItemRecyclerOrderProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOption, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvFinalPrice = tvFinalPrice;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOption = tvOption;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerOrderProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerOrderProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout parameters here; attaching happens after
    // inflation, so the returned view is always the row root.
    View root = inflater.inflate(R.layout.item_recycler_order_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerOrderProductListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvFinalPrice, tvName, tvNum, tvOption, tvPrice. If two are absent,
    // only the earlier one is reported, because the first break ends the block.
    missingId: {
      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = (TextView) rootView.findViewById(id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = (TextView) rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemRecyclerOrderProductListBinding((ConstraintLayout) rootView, tvFinalPrice,
          tvName, tvNum, tvOption, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
