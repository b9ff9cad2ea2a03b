/*
 * Binds the view_sechedule_header layout: a LinearLayout root containing a ScheduleCalenderView, a
 * LinearLayout named monthLayout and two TextViews. inflate creates the tree, and bind resolves
 * the four children by ID. bind fails fast on the first missing one, so the calendar and text
 * views are never null on a returned instance.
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
import com.dorlalio.drivers.module.attendance.view.ScheduleCalenderView;

public final class ViewSecheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ScheduleCalenderView, so the element under this ID must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ScheduleCalenderView calenderView;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvShowMonth;

  private ViewSecheduleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ScheduleCalenderView calenderView, @NonNull LinearLayout monthLayout,
      @NonNull TextView tvShift, @NonNull TextView tvShowMonth) {
    this.rootView = rootView;
    this.calenderView = calenderView;
    this.monthLayout = monthLayout;
    this.tvShift = tvShift;
    this.tvShowMonth = tvShowMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ViewSecheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sechedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecheduleHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calenderView;
      ScheduleCalenderView calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      LinearLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.tvShift;
      TextView tvShift = rootView.findViewById(id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tvShowMonth;
      TextView tvShowMonth = rootView.findViewById(id);
      if (tvShowMonth == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the cast requires the bound
      // root to be a LinearLayout.
      return new ViewSecheduleHeaderBinding((LinearLayout) rootView, calenderView, monthLayout,
          tvShift, tvShowMonth);
    }
    // id holds whichever ID was assigned just before the break. For example, it is R.id.tvShift
    // when calenderView and monthLayout were found but tvShift was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
