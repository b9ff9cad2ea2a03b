/*
 * Binds a product bag row: a LinearLayout root with a nested RecyclerView and a TextView for the
 * bag index. inflate creates R.layout.item_recycler_order_product_bag_list and passes its root to
 * bind, which finds recyclerView and then tvBagIndex and builds the binding. The nested
 * RecyclerView is exposed as is; its adapter and layout manager are left to the caller.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemRecyclerOrderProductBagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBagIndex;

  private ItemRecyclerOrderProductBagListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBagIndex) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBagIndex = tvBagIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerOrderProductBagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerOrderProductBagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root and not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_recycler_order_product_bag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerOrderProductBagListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and leaves id at the failed lookup, for
    // example R.id.tvBagIndex.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBagIndex;
      TextView tvBagIndex = (TextView) rootView.findViewById(id);
      if (tvBagIndex == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ItemRecyclerOrderProductBagListBinding((LinearLayout) rootView, recyclerView,
          tvBagIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
