/*
 * Binds the violation record header layout: its LinearLayout root, a CustomCalenderView, a
 * LinearLayout and two TextViews, each found by ID. The inflate overloads build the tree from
 * R.layout.view_violation_record_header and pass its root to bind. bind returns a complete binding
 * or throws, naming the first ID it could not find.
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
import com.dorlalio.drivers.module.violation.view.CustomCalenderView;

public final class ViewViolationRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomCalenderView, so findViewById must return that class for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final CustomCalenderView calenderView;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShowMonth;

  private ViewViolationRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCalenderView calenderView, @NonNull LinearLayout monthLayout,
      @NonNull TextView tvNumber, @NonNull TextView tvShowMonth) {
    this.rootView = rootView;
    this.calenderView = calenderView;
    this.monthLayout = monthLayout;
    this.tvNumber = tvNumber;
    this.tvShowMonth = tvShowMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViolationRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ViewViolationRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, which bind later casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.view_violation_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run calenderView, monthLayout, tvNumber, then tvShowMonth; when several are missing,
   * only the earliest is reported.
   */
  @NonNull
  public static ViewViolationRecordHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.calenderView;
      CustomCalenderView calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.monthLayout;
      LinearLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvShowMonth;
      TextView tvShowMonth = rootView.findViewById(id);
      if (tvShowMonth == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is reached only after all four lookups succeed, and
      // it throws ClassCastException for any other root type.
      return new ViewViolationRecordHeaderBinding((LinearLayout) rootView, calenderView,
          monthLayout, tvNumber, tvShowMonth);
    }
    // getResourceName converts the last assigned id, which is the one that failed, into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
