/*
 * Wraps the base_status_bar layout, whose single exposed view is its LinearLayout root. Inflation
 * goes through bind, which only checks for null and casts, with no child lookups.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class BaseStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonToolbarLayout;

  /**
   * Receives the same view twice, so commonToolbarLayout and getRoot return one object.
   */
  private BaseStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonToolbarLayout) {
    this.rootView = rootView;
    this.commonToolbarLayout = commonToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done explicitly below and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.base_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusBarBinding bind(@NonNull View rootView) {
    // Without child lookups, this is the only check that catches a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the toolbar layout, so casting a non-LinearLayout root throws
    // ClassCastException.
    LinearLayout commonToolbarLayout = (LinearLayout) rootView;

    return new BaseStatusBarBinding((LinearLayout) rootView, commonToolbarLayout);
  }
}
