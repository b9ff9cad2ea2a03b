/*
 * Binds the base_status_bar_14b5f9 layout, whose root LinearLayout is itself the only exposed
 * view. inflate creates the layout and passes the root to bind. bind performs no child lookups,
 * only a null check and a cast.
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

public final class BaseStatusBar14b5f9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonToolbarLayout;

  /**
   * Both arguments are the same object, so rootView and commonToolbarLayout always refer to one
   * view.
   */
  private BaseStatusBar14b5f9Binding(@NonNull LinearLayout rootView,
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
  public static BaseStatusBar14b5f9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusBar14b5f9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; it is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_status_bar_14b5f9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusBar14b5f9Binding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, because there is no findViewById call that would
    // fail on null first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout commonToolbarLayout = (LinearLayout) rootView;

    return new BaseStatusBar14b5f9Binding((LinearLayout) rootView, commonToolbarLayout);
  }
}
