/*
 * Binds the empty_record_2 layout, whose root must be a LinearLayout, to the child with ID
 * empty_com and to the root itself, exposed as emptyComParent. inflate inflates the layout and
 * calls bind. bind throws, naming the ID, if empty_com is absent.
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

public final class EmptyRecord2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same empty_com ID that EmptyComBinding and EmptyAttendanceBinding look up, here
   * resolved inside empty_record_2.
   */
  @NonNull
  public final LinearLayout emptyCom;

  /**
   * Not a looked-up child: bind stores the cast root here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout emptyComParent;

  private EmptyRecord2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyCom,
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
  public static EmptyRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is empty_record_2; the inflater never attaches it, and the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_record_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecord2Binding bind(@NonNull View rootView) {
    // Keeps the looked-up ID available to the failure message after the labeled block.
    int id;
    missingId: {
      id = R.id.empty_com;
      LinearLayout emptyCom = rootView.findViewById(id);
      if (emptyCom == null) {
        break missingId;
      }

      // Takes the root directly, so only empty_com has to be present in the layout.
      LinearLayout emptyComParent = (LinearLayout) rootView;

      return new EmptyRecord2Binding((LinearLayout) rootView, emptyCom, emptyComParent);
    }
    // empty_com is the only ID checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
