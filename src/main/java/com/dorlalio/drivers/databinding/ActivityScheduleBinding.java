/*
 * Binds the schedule layout's three views under a LinearLayout root to typed fields. The inflate
 * overloads create the view tree and call bind, which checks each required id and either returns
 * the binding or throws naming the first absent view.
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
import com.dorlalio.drivers.module.attendance.view.ScheduleBodyView;
import com.dorlalio.drivers.module.attendance.view.ScheduleHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScheduleBodyView bodyView;

  @NonNull
  public final ScheduleHeaderView headerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ScheduleBodyView bodyView, @NonNull ScheduleHeaderView headerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.headerView = headerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, and adds the root by hand only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block jumps to the throw, with id left at the failed lookup.
    missingId: {
      id = R.id.bodyView;
      ScheduleBodyView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.headerView;
      ScheduleHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout.
      return new ActivityScheduleBinding((LinearLayout) rootView, bodyView, headerView,
          refreshLayout);
    }
    // Resolves the id to a name like package:id/headerView for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
