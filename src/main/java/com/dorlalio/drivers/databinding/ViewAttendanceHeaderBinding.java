/*
 * Binds view_attendance_header, a LinearLayout with two nested LinearLayouts and seven text views.
 * inflate builds the tree and hands it to bind, which searches for the nine views by id in
 * alphabetical order of name and builds the holder only when all are found. Callers then set text
 * through the public fields, and the holder keeps no state beyond those final references.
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

public final class ViewAttendanceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView tvAvgOnline;

  @NonNull
  public final TextView tvAvgPeak;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvShowMonth;

  /**
   * Parameters follow the same order as the lookups in bind; because seven of them are TextView,
   * swapping two would still compile and would put text into the wrong field.
   */
  private ViewAttendanceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout monthLayout, @NonNull LinearLayout noticeLayout,
      @NonNull TextView tvAvgOnline, @NonNull TextView tvAvgPeak, @NonNull TextView tvNumber,
      @NonNull TextView tvOnline, @NonNull TextView tvPeak, @NonNull TextView tvSchedule,
      @NonNull TextView tvShowMonth) {
    this.rootView = rootView;
    this.monthLayout = monthLayout;
    this.noticeLayout = noticeLayout;
    this.tvAvgOnline = tvAvgOnline;
    this.tvAvgPeak = tvAvgPeak;
    this.tvNumber = tvNumber;
    this.tvOnline = tvOnline;
    this.tvPeak = tvPeak;
    this.tvSchedule = tvSchedule;
    this.tvShowMonth = tvShowMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_attendance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendanceHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // monthLayout and noticeLayout are checked before any text view, so a missing layout is
      // reported ahead of any missing text view.
      id = R.id.monthLayout;
      LinearLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      LinearLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.tvAvgOnline;
      TextView tvAvgOnline = rootView.findViewById(id);
      if (tvAvgOnline == null) {
        break missingId;
      }

      id = R.id.tvAvgPeak;
      TextView tvAvgPeak = rootView.findViewById(id);
      if (tvAvgPeak == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPeak;
      TextView tvPeak = rootView.findViewById(id);
      if (tvPeak == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      // tvShowMonth is the last lookup; if it alone is missing, eight views have already been
      // found and are discarded when the exception is thrown.
      id = R.id.tvShowMonth;
      TextView tvShowMonth = rootView.findViewById(id);
      if (tvShowMonth == null) {
        break missingId;
      }

      // The cast needs the root element to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-id message.
      return new ViewAttendanceHeaderBinding((LinearLayout) rootView, monthLayout, noticeLayout,
          tvAvgOnline, tvAvgPeak, tvNumber, tvOnline, tvPeak, tvSchedule, tvShowMonth);
    }
    // For example, with tvAvgPeak and tvPeak both missing, the message names tvAvgPeak, which is
    // searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
