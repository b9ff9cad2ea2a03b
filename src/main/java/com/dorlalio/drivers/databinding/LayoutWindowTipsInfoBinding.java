/*
 * Wraps the layout_window_tips_info layout in a typed holder: inflate builds the view tree and
 * hands it to bind, or bind can be called on an existing tree. bind finds the container and the
 * two indicator images once, so callers read fields instead of searching the tree. An instance
 * holds only these final references and keeps no other state.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class LayoutWindowTipsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivIndicatorDown;

  @NonNull
  public final ImageView ivIndicatorUp;

  private LayoutWindowTipsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivIndicatorDown,
      @NonNull ImageView ivIndicatorUp) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivIndicatorDown = ivIndicatorDown;
    this.ivIndicatorUp = ivIndicatorUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowTipsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowTipsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // held back here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_window_tips_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowTipsInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivIndicatorDown;
      ImageView ivIndicatorDown = rootView.findViewById(id);
      if (ivIndicatorDown == null) {
        break missingId;
      }

      id = R.id.ivIndicatorUp;
      ImageView ivIndicatorUp = rootView.findViewById(id);
      if (ivIndicatorUp == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type fails
      // here with a ClassCastException instead of the missing-id error.
      return new LayoutWindowTipsInfoBinding((LinearLayout) rootView, flContainer,
          ivIndicatorDown, ivIndicatorUp);
    }
    // Reached only through a break, so id holds the first id that was not found; if both
    // indicators are absent, the message names ivIndicatorDown because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
