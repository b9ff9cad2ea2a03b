/*
 * Wraps the activity_permission_set layout in an object with one final field per required view.
 * The inflate overloads build the view tree and hand its root to bind. bind checks four ids in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * casts the root to LinearLayout and keeps every view.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ActivityPermissionSetBinding implements ViewBinding {
  /**
   * Set once from the view bind searched and returned by getRoot; no setter exists, so the binding
   * never points at another tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llPermissionSetting;

  @NonNull
  public final TextView tvPermissionSet;

  @NonNull
  public final TextView tvPermissionTitle1;

  @NonNull
  public final TextView tvStatus;

  private ActivityPermissionSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llPermissionSetting, @NonNull TextView tvPermissionSet,
      @NonNull TextView tvPermissionTitle1, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llPermissionSetting = llPermissionSetting;
    this.tvPermissionSet = tvPermissionSet;
    this.tvPermissionTitle1 = tvPermissionTitle1;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while false stops the inflater from
    // adding it; a null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_permission_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llPermissionSetting;
      // The result takes the declared type, so a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout llPermissionSetting = rootView.findViewById(id);
      if (llPermissionSetting == null) {
        break missingId;
      }

      id = R.id.tvPermissionSet;
      TextView tvPermissionSet = rootView.findViewById(id);
      if (tvPermissionSet == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle1;
      TextView tvPermissionTitle1 = rootView.findViewById(id);
      if (tvPermissionTitle1 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view, which is what lets every field be marked
      // NonNull.
      return new ActivityPermissionSetBinding((LinearLayout) rootView, llPermissionSetting,
          tvPermissionSet, tvPermissionTitle1, tvStatus);
    }
    // Example: with llPermissionSetting and tvPermissionSet found but tvPermissionTitle1 absent,
    // id holds R.id.tvPermissionTitle1 and tvStatus is never searched. getResourceName turns that
    // id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
