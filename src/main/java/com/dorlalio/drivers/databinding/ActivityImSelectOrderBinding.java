/*
 * Inflates the activity_im_select_order layout and keeps a typed reference to its single
 * FrameLayout child. Both inflate overloads hand the new root to bind, which returns a binding
 * only when that child is found. Otherwise it throws an exception that names the missing ID.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ActivityImSelectOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imSelectOrderContent;

  private ActivityImSelectOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imSelectOrderContent) {
    this.rootView = rootView;
    this.imSelectOrderContent = imSelectOrderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImSelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so that the layout root is what bind receives. Attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_select_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImSelectOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imSelectOrderContent;
      // Assigning to a FrameLayout casts the found view, so a view of another class under this ID
      // throws ClassCastException.
      FrameLayout imSelectOrderContent = rootView.findViewById(id);
      if (imSelectOrderContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ActivityImSelectOrderBinding((LinearLayout) rootView, imSelectOrderContent);
    }
    // Reached only when the single lookup failed, so the message always names
    // imSelectOrderContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
