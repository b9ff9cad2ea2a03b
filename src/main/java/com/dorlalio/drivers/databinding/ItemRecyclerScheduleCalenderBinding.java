/*
 * Binds the schedule calendar item layout: a ConstraintLayout root, a plain View and three
 * TextViews, resolved by id in bind and kept in final fields. The inflate overloads create the
 * view tree and pass it to bind, while callers that already hold an inflated view call bind alone.
 * The root must be a ConstraintLayout, because bind casts it without a check.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemRecyclerScheduleCalenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvSpot;

  private ItemRecyclerScheduleCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull TextView tvDay, @NonNull TextView tvShift,
      @NonNull TextView tvSpot) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tvDay = tvDay;
    this.tvShift = tvShift;
    this.tvSpot = tvSpot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerScheduleCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerScheduleCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_schedule_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerScheduleCalenderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // bgView is looked up as a plain View, so any view class carrying this id passes. Only the
      // TextView slots would throw ClassCastException when a view of the wrong type carries their
      // id.
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvShift;
      TextView tvShift = rootView.findViewById(id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tvSpot;
      TextView tvSpot = rootView.findViewById(id);
      if (tvSpot == null) {
        break missingId;
      }

      return new ItemRecyclerScheduleCalenderBinding((ConstraintLayout) rootView, bgView, tvDay,
          tvShift, tvSpot);
    }
    // This point is reached only through a break, so id holds the first of the four ids, checked
    // in the order bgView, tvDay, tvShift, tvSpot, that was not found. getResourceName turns it
    // into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
