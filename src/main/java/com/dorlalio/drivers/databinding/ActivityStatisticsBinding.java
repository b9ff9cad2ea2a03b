/*
 * Gives typed access to five children of the activity_statistics layout: an AppBarLayout, a
 * StatisticsHeaderView, a SmartRefreshLayout, a RecyclerView and a StatisticsHoverView. Both
 * inflate overloads build the tree from the layout resource and hand it to bind. bind looks each
 * id up under the root and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it casts the root to LinearLayout and stores everything in final fields, which callers
 * read directly for the life of the binding.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.statistics.view.StatisticsHeaderView;
import com.dorlalio.drivers.module.statistics.view.StatisticsHoverView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout orderStatisticsMonthAppBarLayout;

  @NonNull
  public final StatisticsHeaderView orderStatisticsMonthHeaderLayout;

  @NonNull
  public final SmartRefreshLayout orderStatisticsRefreshLayout;

  @NonNull
  public final RecyclerView orderStatisticsRvList;

  @NonNull
  public final StatisticsHoverView statisticsHoverView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout orderStatisticsMonthAppBarLayout,
      @NonNull StatisticsHeaderView orderStatisticsMonthHeaderLayout,
      @NonNull SmartRefreshLayout orderStatisticsRefreshLayout,
      @NonNull RecyclerView orderStatisticsRvList,
      @NonNull StatisticsHoverView statisticsHoverView) {
    this.rootView = rootView;
    this.orderStatisticsMonthAppBarLayout = orderStatisticsMonthAppBarLayout;
    this.orderStatisticsMonthHeaderLayout = orderStatisticsMonthHeaderLayout;
    this.orderStatisticsRefreshLayout = orderStatisticsRefreshLayout;
    this.orderStatisticsRvList = orderStatisticsRvList;
    this.statisticsHoverView = statisticsHoverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a given parent only sets the root's layout params, and attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below with its id.
    int id;
    missingId: {
      // Checked in field order, so if the app bar and the hover view are both absent, only
      // orderStatisticsMonthAppBarLayout is reported.
      id = R.id.orderStatisticsMonthAppBarLayout;
      AppBarLayout orderStatisticsMonthAppBarLayout = rootView.findViewById(id);
      if (orderStatisticsMonthAppBarLayout == null) {
        break missingId;
      }

      id = R.id.orderStatisticsMonthHeaderLayout;
      // The generic findViewById result is cast to StatisticsHeaderView, so a view with this id
      // but another class throws ClassCastException here.
      StatisticsHeaderView orderStatisticsMonthHeaderLayout = rootView.findViewById(id);
      if (orderStatisticsMonthHeaderLayout == null) {
        break missingId;
      }

      id = R.id.orderStatisticsRefreshLayout;
      SmartRefreshLayout orderStatisticsRefreshLayout = rootView.findViewById(id);
      if (orderStatisticsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.orderStatisticsRvList;
      RecyclerView orderStatisticsRvList = rootView.findViewById(id);
      if (orderStatisticsRvList == null) {
        break missingId;
      }

      id = R.id.statisticsHoverView;
      StatisticsHoverView statisticsHoverView = rootView.findViewById(id);
      if (statisticsHoverView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // unless the layout root is a LinearLayout.
      return new ActivityStatisticsBinding((LinearLayout) rootView,
          orderStatisticsMonthAppBarLayout, orderStatisticsMonthHeaderLayout,
          orderStatisticsRefreshLayout, orderStatisticsRvList, statisticsHoverView);
    }
    // id holds the last id tried, the one that was not found, and getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
