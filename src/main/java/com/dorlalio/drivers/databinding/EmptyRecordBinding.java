/*
 * Gives typed access to the empty_record layout. Both inflate overloads build the view tree and
 * pass it to bind, which looks up the empty_com child and wraps it with the root. The root is
 * stored twice, as rootView and as emptyComParent.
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

public final class EmptyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyCom;

  /**
   * Holds the same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout emptyComParent;

  private EmptyRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyCom,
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
  public static EmptyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters and is not attached to; when attachToParent
    // is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.empty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecordBinding bind(@NonNull View rootView) {
    LinearLayout emptyCom = rootView.findViewById(R.id.empty_com);
    // findViewById searches the root and its descendants; on a miss the exception names the
    // resource in package:type/entry form.
    if (emptyCom == null) {
      String missingId = rootView.getResources().getResourceName(R.id.empty_com);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout doubles as the parent container.
    LinearLayout emptyComParent = (LinearLayout) rootView;
    return new EmptyRecordBinding(emptyComParent, emptyCom, emptyComParent);
  }
}
