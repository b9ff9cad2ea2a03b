/*
 * Holds typed references to the three child views of the activity_violation_record_home layout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind finds the header,
 * refresh and body views by id, in that order, and throws on the first one that is absent. The
 * holder is immutable, and its root must be a LinearLayout.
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
import com.dorlalio.drivers.module.violation.view.ViolationRecordBodyView;
import com.dorlalio.drivers.module.violation.view.ViolationRecordHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityViolationRecordHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViolationRecordHeaderView headerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViolationRecordBodyView violationRecordBodyView;

  /**
   * Private, so bind is the only path that fills these fields, and it passes each one only after
   * its null check.
   */
  private ActivityViolationRecordHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ViolationRecordHeaderView headerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViolationRecordBodyView violationRecordBodyView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.refreshLayout = refreshLayout;
    this.violationRecordBodyView = violationRecordBodyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationRecordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationRecordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, and only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_violation_record_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationRecordHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null rootView fails at the first findViewById call with the platform's
    // NullPointerException, before this block can report an id.
    missingId: {
      id = R.id.headerView;
      ViolationRecordHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.violationRecordBodyView;
      ViolationRecordBodyView violationRecordBodyView = rootView.findViewById(id);
      if (violationRecordBodyView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all three
      // children were found.
      return new ActivityViolationRecordHomeBinding((LinearLayout) rootView, headerView,
          refreshLayout, violationRecordBodyView);
    }
    // id still holds the failed lookup, so the resource name matches the view that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
