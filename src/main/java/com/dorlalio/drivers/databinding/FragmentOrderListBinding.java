/*
 * Binds the fragment_order_list layout, whose root is itself a SmartRefreshLayout, to a
 * MultipleStatusView and a RecyclerView. The inflate overloads create the tree and pass it to
 * bind, which looks up the two children by ID. The root fills both rootView and
 * orderListSmartRefresh, so only two lookups can report a missing view.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final SmartRefreshLayout orderListSmartRefresh;

  private FragmentOrderListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView orderListRecyclerView,
      @NonNull SmartRefreshLayout orderListSmartRefresh) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.orderListRecyclerView = orderListRecyclerView;
    this.orderListSmartRefresh = orderListSmartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is reported below.
    int id;
    // Only multipleStatusView and orderListRecyclerView are looked up; if the first is missing the
    // second is never searched and the message names multipleStatusView.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.orderListRecyclerView;
      RecyclerView orderListRecyclerView = rootView.findViewById(id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      // No lookup can fail here; a root that is not a SmartRefreshLayout throws ClassCastException
      // instead of the missing-view error.
      SmartRefreshLayout orderListSmartRefresh = (SmartRefreshLayout) rootView;

      // The root is passed both as rootView and as orderListSmartRefresh, so the two return the
      // same instance.
      return new FragmentOrderListBinding((SmartRefreshLayout) rootView, multipleStatusView,
          orderListRecyclerView, orderListSmartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
