/*
 * Binds the view_reporting_reason layout: a LinearLayout root holding a NestedScrollView and an
 * EditText. Both inflate overloads create the layout without attaching it during inflation,
 * optionally add it to parent, and pass it to bind. bind looks up editLayout and then editReason,
 * and throws with the resource name of the first one missing.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewReportingReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView editLayout;

  @NonNull
  public final EditText editReason;

  private ViewReportingReasonBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView editLayout, @NonNull EditText editReason) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.editReason = editReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportingReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportingReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reporting_reason, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportingReasonBinding bind(@NonNull View rootView) {
    int id;
    // editLayout is checked first, so if both views are missing, the error names editLayout.
    missingId: {
      id = R.id.editLayout;
      NestedScrollView editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editReason;
      EditText editReason = rootView.findViewById(id);
      if (editReason == null) {
        break missingId;
      }

      // editReason is searched across the whole root, not only inside editLayout, so bind does not
      // depend on where it sits in the tree. The root must be a LinearLayout or the cast throws.
      return new ViewReportingReasonBinding((LinearLayout) rootView, editLayout, editReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
