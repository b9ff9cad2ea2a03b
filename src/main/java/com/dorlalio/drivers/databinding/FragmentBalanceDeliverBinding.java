/*
 * Binds the fragment_balance_deliver layout, with a ConstraintLayout root, to six child views: a
 * MultipleStatusView, a RecyclerView, a SmartRefreshLayout and three TextViews. The inflate
 * overloads create the view tree and route it into bind. bind resolves each child by ID in
 * declaration order and constructs the binding only when every one is present; otherwise it throws
 * for the first missing ID. All fields are final, so a binding always refers to the same view
 * instances.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBalanceDeliverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyAmount;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentBalanceDeliverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvApply,
      @NonNull TextView tvApplyAmount, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvApply = tvApply;
    this.tvApplyAmount = tvApplyAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no generated layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that adding happens only through the flag below; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_balance_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceDeliverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is reported below.
    int id;
    // The order of these checks decides which ID is reported: if both tvApply and tvTotalAmount
    // are missing, only tvApply is named, since it is checked first and the break skips the rest.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyAmount;
      TextView tvApplyAmount = rootView.findViewById(id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; a root of a type other than ConstraintLayout
      // fails the cast with ClassCastException instead.
      return new FragmentBalanceDeliverBinding((ConstraintLayout) rootView, multipleStatusView,
          recyclerView, refreshLayout, tvApply, tvApplyAmount, tvTotalAmount);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
