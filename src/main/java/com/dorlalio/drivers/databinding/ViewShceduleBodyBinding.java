/*
 * Gives typed access to the view_shcedule_body layout: a ScheduleSignInView and five TextViews
 * (tvAbnormal, tvNoDuty, tvNormal, tvRest, tvWorkduation) inside a LinearLayout root. The inflate
 * overloads load the layout and always pass the result through bind. bind checks the six IDs in
 * turn and either returns a filled instance or throws, naming the missing ID. The fields are final
 * and set once in the private constructor.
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
import com.dorlalio.drivers.module.attendance.view.ScheduleSignInView;

public final class ViewShceduleBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a ScheduleSignInView in the layout. Any other class under this ID makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ScheduleSignInView signView;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvNoDuty;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvWorkduation;

  private ViewShceduleBodyBinding(@NonNull LinearLayout rootView,
      @NonNull ScheduleSignInView signView, @NonNull TextView tvAbnormal,
      @NonNull TextView tvNoDuty, @NonNull TextView tvNormal, @NonNull TextView tvRest,
      @NonNull TextView tvWorkduation) {
    this.rootView = rootView;
    this.signView = signView;
    this.tvAbnormal = tvAbnormal;
    this.tvNoDuty = tvNoDuty;
    this.tvNormal = tvNormal;
    this.tvRest = tvRest;
    this.tvWorkduation = tvWorkduation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and the layout attributes on its
   * XML root element are not applied as layout params.
   */
  @NonNull
  public static ViewShceduleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShceduleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false here regardless of the argument. Passing true would make
    // the inflater return the parent instead of the new root, and bind would then search the
    // parent.
    View root = inflater.inflate(R.layout.view_shcedule_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShceduleBodyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.signView;
      ScheduleSignInView signView = rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tvAbnormal;
      TextView tvAbnormal = rootView.findViewById(id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tvNoDuty;
      TextView tvNoDuty = rootView.findViewById(id);
      if (tvNoDuty == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvRest;
      TextView tvRest = rootView.findViewById(id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tvWorkduation;
      TextView tvWorkduation = rootView.findViewById(id);
      if (tvWorkduation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ViewShceduleBodyBinding((LinearLayout) rootView, signView, tvAbnormal, tvNoDuty,
          tvNormal, tvRest, tvWorkduation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
