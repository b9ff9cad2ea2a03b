/*
 * Binds the base_status_bar_transparent layout, exposing its LinearLayout root both as getRoot and
 * as commonToolbarLayout. inflate creates the view and passes it to bind, which only null-checks
 * and casts, with no searches by id.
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

public final class BaseStatusBarTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonToolbarLayout;

  /**
   * Both parameters receive the same object from bind, so the two fields never point to different
   * views.
   */
  private BaseStatusBarTransparentBinding(@NonNull LinearLayout rootView,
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
  public static BaseStatusBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params; attaching is a separate step below, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.base_status_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusBarTransparentBinding bind(@NonNull View rootView) {
    // This explicit check replaces the failure a findViewById call would cause in bindings that
    // search for children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout fails this cast with ClassCastException.
    LinearLayout commonToolbarLayout = (LinearLayout) rootView;

    return new BaseStatusBarTransparentBinding((LinearLayout) rootView, commonToolbarLayout);
  }
}
