/*
 * Binds the empty_com layout, whose root must be a LinearLayout, to two fields: the child with ID
 * empty_com and the root itself as emptyComParent. inflate creates the layout and calls bind. bind
 * throws, naming the resource, if the child is not found.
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

public final class EmptyComBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyCom;

  /**
   * Refers to the root view, not a separate child; emptyComParent and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout emptyComParent;

  private EmptyComBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyCom,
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
  public static EmptyComBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; the addView below performs the attach
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyComBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_com;
      // Searches the root and its descendants for empty_com; null leads to the exception below.
      LinearLayout emptyCom = rootView.findViewById(id);
      if (emptyCom == null) {
        break missingId;
      }

      // The root itself fills the parent field; no extra ID has to exist in the layout.
      LinearLayout emptyComParent = (LinearLayout) rootView;

      return new EmptyComBinding((LinearLayout) rootView, emptyCom, emptyComParent);
    }
    // Converts the int ID back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
