/*
 * Gives typed access to the empty_record_list layout. The inflate overloads create the tree and
 * hand it to bind, which requires one child, empty_record_list, and reuses the root as the parent
 * container. A root that is not a LinearLayout, or a missing child, stops binding with an
 * exception.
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

public final class EmptyRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyRecordList;

  /**
   * Refers to the same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout emptyRecordListParent;

  private EmptyRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyRecordList, @NonNull LinearLayout emptyRecordListParent) {
    this.rootView = rootView;
    this.emptyRecordList = emptyRecordList;
    this.emptyRecordListParent = emptyRecordListParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are generated for the root, and the new tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards means a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecordListBinding bind(@NonNull View rootView) {
    LinearLayout emptyRecordList = rootView.findViewById(R.id.empty_record_list);
    // A miss throws with the full resource name, for example in the form
    // package:id/empty_record_list.
    if (emptyRecordList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.empty_record_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout doubles as the parent container.
    LinearLayout emptyRecordListParent = (LinearLayout) rootView;
    // The root is passed twice, so getRoot() and emptyRecordListParent return one object.
    return new EmptyRecordListBinding(emptyRecordListParent, emptyRecordList,
        emptyRecordListParent);
  }
}
