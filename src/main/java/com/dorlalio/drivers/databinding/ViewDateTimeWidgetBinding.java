/*
 * Holds the five text views of the date-time widget, whose layout is inflated straight into a
 * parent the caller supplies. inflate appends the layout's views to that parent and binds the
 * parent itself, so getRoot returns the caller's own view group. bind checks the five ids in order
 * and builds the binding only when each one is found as a TextView. Otherwise it throws, naming
 * the resource of the first missing id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewDateTimeWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commonDateTimeDate;

  @NonNull
  public final TextView commonDateTimeDot;

  @NonNull
  public final TextView commonDateTimeHour;

  @NonNull
  public final TextView commonDateTimeMinute;

  @NonNull
  public final TextView commonDateTimeSend;

  private ViewDateTimeWidgetBinding(@NonNull View rootView, @NonNull TextView commonDateTimeDate,
      @NonNull TextView commonDateTimeDot, @NonNull TextView commonDateTimeHour,
      @NonNull TextView commonDateTimeMinute, @NonNull TextView commonDateTimeSend) {
    this.rootView = rootView;
    this.commonDateTimeDate = commonDateTimeDate;
    this.commonDateTimeDot = commonDateTimeDot;
    this.commonDateTimeHour = commonDateTimeHour;
    this.commonDateTimeMinute = commonDateTimeMinute;
    this.commonDateTimeSend = commonDateTimeSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent that was passed in, not a view created for this binding.
    return rootView;
  }

  @NonNull
  public static ViewDateTimeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, since the layout has no container of its own to
    // attach to.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this overload attaches the inflated views to parent.
    inflater.inflate(R.layout.view_date_time_widget, parent);
    // Lookups then cover all of parent's children, including any that were added before this call.
    return bind(parent);
  }

  /**
   * If commonDateTimeHour is missing, the block is left with id set to R.id.commonDateTimeHour,
   * and the minute and send lookups never run.
   */
  @NonNull
  public static ViewDateTimeWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commonDateTimeDate;
      TextView commonDateTimeDate = rootView.findViewById(id);
      if (commonDateTimeDate == null) {
        break missingId;
      }

      id = R.id.commonDateTimeDot;
      TextView commonDateTimeDot = rootView.findViewById(id);
      if (commonDateTimeDot == null) {
        break missingId;
      }

      id = R.id.commonDateTimeHour;
      TextView commonDateTimeHour = rootView.findViewById(id);
      if (commonDateTimeHour == null) {
        break missingId;
      }

      id = R.id.commonDateTimeMinute;
      TextView commonDateTimeMinute = rootView.findViewById(id);
      if (commonDateTimeMinute == null) {
        break missingId;
      }

      id = R.id.commonDateTimeSend;
      TextView commonDateTimeSend = rootView.findViewById(id);
      if (commonDateTimeSend == null) {
        break missingId;
      }

      return new ViewDateTimeWidgetBinding(rootView, commonDateTimeDate, commonDateTimeDot,
          commonDateTimeHour, commonDateTimeMinute, commonDateTimeSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
