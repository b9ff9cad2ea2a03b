/*
 * Wraps the activity_violation_list layout in an object whose public fields give typed,
 * ready-found references to its seven child views. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and constructs the holder only when all of them are
 * present. Because the constructor is private, an instance only exists after every lookup has
 * succeeded, so callers can use the fields without null checks.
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

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.violation.view.ProcessFilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityViolationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ProcessFilterView viewFilter;

  @NonNull
  public final View viewMask;

  private ActivityViolationListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFilter, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvFilter, @NonNull ProcessFilterView viewFilter, @NonNull View viewMask) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.multipleStatusView = multipleStatusView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvFilter = tvFilter;
    this.viewFilter = viewFilter;
    this.viewMask = viewMask;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout params. The view is added
    // by hand afterwards, which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_violation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each search, a break leaves it holding the id of the view that was
    // absent. The order decides which view the message names: if both recycler and tvFilter are
    // missing, only recycler is reported.
    missingId: {
      id = R.id.layoutFilter;
      LinearLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.viewFilter;
      ProcessFilterView viewFilter = rootView.findViewById(id);
      if (viewFilter == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityViolationListBinding((LinearLayout) rootView, layoutFilter,
          multipleStatusView, recycler, refreshLayout, tvFilter, viewFilter, viewMask);
    }
    // Reached only through a break. The integer id is turned into its resource name so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
