/*
 * Binds the fragment_cash_record_list layout, rooted in a ConstraintLayout, to a
 * DeliverRecordHeadView from the app's cash record module, a MultipleStatusView, a RecyclerView
 * and a SmartRefreshLayout. inflate creates the tree, optionally adds it to a parent, and
 * delegates to bind. bind checks the four IDs in a fixed order and throws for the first missing
 * one, so a returned binding has every field set.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.cash.record.DeliverRecordHeadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCashRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeliverRecordHeadView headView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCashRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeliverRecordHeadView headView, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headView = headView;
    this.multipleStatusView = multipleStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps a single code path;
    // when the flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_cash_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is reported below.
    int id;
    // id is updated before each lookup, so after a break it names the view not found; for example,
    // with headView and multipleStatusView present but recyclerView absent, the error names
    // recyclerView and refreshLayout is not searched.
    missingId: {
      id = R.id.headView;
      DeliverRecordHeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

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

      // Only reached when all four views exist; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentCashRecordListBinding((ConstraintLayout) rootView, headView,
          multipleStatusView, recyclerView, refreshLayout);
    }
    // Only a break reaches this point, since success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
