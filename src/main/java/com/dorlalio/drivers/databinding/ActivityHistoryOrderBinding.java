/*
 * Inflates the activity_history_order layout and keeps typed references to its TabLayout and
 * ViewPager2. Both inflate overloads finish in bind, which requires the two children to exist and
 * the root to be a LinearLayoutCompat. The binding only exposes the views and sets nothing on
 * them.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlalio.drivers.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHistoryOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityHistoryOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabsLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root. A requested attach is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOrderBinding bind(@NonNull View rootView) {
    int id;
    // tabsLayout is checked before viewPager2, so if both are missing, only tabsLayout is
    // reported.
    missingId: {
      id = R.id.tabsLayout;
      TabLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the top view of the layout is not a LinearLayoutCompat.
      return new ActivityHistoryOrderBinding((LinearLayoutCompat) rootView, tabsLayout, viewPager2);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable name in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
