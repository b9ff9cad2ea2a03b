/*
 * Binds the statistic list item: a LinearLayout root and six TextViews, resolved by id in bind.
 * contentLayout is not looked up by id; it is the root view itself, so getRoot() and contentLayout
 * refer to the same object. Both inflate overloads route through bind, so any created instance has
 * all six TextViews present.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemRecyclerStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view instance as rootView, so changes made through either field affect the
   * one layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTime;

  private ItemRecyclerStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvAbnormal,
      @NonNull TextView tvComplete, @NonNull TextView tvNegative, @NonNull TextView tvOnTime,
      @NonNull TextView tvPraise, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvAbnormal = tvAbnormal;
    this.tvComplete = tvComplete;
    this.tvNegative = tvNegative;
    this.tvOnTime = tvOnTime;
    this.tvPraise = tvPraise;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so that the returned View is the layout root. Attaching is
    // done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerStatisticBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvAbnormal;
      TextView tvAbnormal = rootView.findViewById(id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      TextView tvOnTime = rootView.findViewById(id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecyclerStatisticBinding((LinearLayout) rootView, contentLayout, tvAbnormal,
          tvComplete, tvNegative, tvOnTime, tvPraise, tvTime);
    }
    // id is the first missing one of the six ids, in lookup order. For example, if tvComplete and
    // tvTime were both absent, the break at tvComplete leaves id at tvComplete, and only that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
