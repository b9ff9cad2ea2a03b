/*
 * Binds the cash_empty_view layout, a ConstraintLayout root exposed as emptyCash together with a
 * single icon image found by id. inflate creates the layout and hands the root to bind. bind casts
 * the root and then looks up the icon, throwing with its id if it is absent.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class CashEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, exposed under this name in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout emptyCash;

  @NonNull
  public final ImageView icon;

  private CashEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyCash, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.emptyCash = emptyCash;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the explicit attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.cash_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    ConstraintLayout emptyCash = (ConstraintLayout) rootView;

    // The ConstraintLayout cast above has already run, so only the icon can cause the missing-view
    // exception, and a wrong root type throws ClassCastException first.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when the icon lookup succeeded.
      return new CashEmptyViewBinding((ConstraintLayout) rootView, emptyCash, icon);
    }
    // With a single lookup, this always names the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
