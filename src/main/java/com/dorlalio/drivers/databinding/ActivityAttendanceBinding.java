/*
 * Wraps the attendance layout in a holder with typed references to its root LinearLayout and three
 * child views: a header, a body and a SmartRefreshLayout. inflate builds the view tree and
 * delegates to bind. bind resolves each child by ID and returns the holder only after all three
 * are found, and otherwise it throws.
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
import com.dorlalio.drivers.module.attendance.view.AttendanceBodyView;
import com.dorlalio.drivers.module.attendance.view.AttendanceHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttendanceBodyView bodyView;

  @NonNull
  public final AttendanceHeaderView headerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull AttendanceBodyView bodyView, @NonNull AttendanceHeaderView headerView,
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
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens through addView
    // below; passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so after a break it names the view that was not
    // found. For instance, a missing header leaves id at R.id.headerView.
    int id;
    missingId: {
      id = R.id.bodyView;
      AttendanceBodyView bodyView = (AttendanceBodyView) rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.headerView;
      AttendanceHeaderView headerView = (AttendanceHeaderView) rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAttendanceBinding((LinearLayout) rootView, bodyView, headerView,
          refreshLayout);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
