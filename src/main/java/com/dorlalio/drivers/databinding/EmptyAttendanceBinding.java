/*
 * Binds the empty_attendance layout: the root, which must be a LinearLayout, and one child
 * LinearLayout with ID empty_com. inflate inflates the layout and passes the root to bind. bind
 * throws if empty_com is absent, and otherwise also exposes the root a second time as
 * emptyComParent.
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

public final class EmptyAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the snake_case ID empty_com.
   */
  @NonNull
  public final LinearLayout emptyCom;

  /**
   * The same object as rootView, because bind assigns the cast root to it and no lookup is made
   * for it.
   */
  @NonNull
  public final LinearLayout emptyComParent;

  private EmptyAttendanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyCom,
      @NonNull LinearLayout emptyComParent) {
    this.rootView = rootView;
    this.emptyCom = emptyCom;
    this.emptyComParent = emptyComParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; attachToParent true leads to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAttendanceBinding bind(@NonNull View rootView) {
    // Holds the single ID looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.empty_com;
      LinearLayout emptyCom = rootView.findViewById(id);
      if (emptyCom == null) {
        break missingId;
      }

      // No lookup is made here; the root itself is reused, so this cast and the one below fail
      // together on a non-LinearLayout root.
      LinearLayout emptyComParent = (LinearLayout) rootView;

      return new EmptyAttendanceBinding((LinearLayout) rootView, emptyCom, emptyComParent);
    }
    // Only empty_com can be missing, so it is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
