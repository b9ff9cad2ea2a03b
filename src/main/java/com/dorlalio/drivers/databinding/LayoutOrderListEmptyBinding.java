/*
 * Binds the order list empty-state layout: a ConstraintLayout root with an icon ImageView and a
 * title TextView. emptyList is the root itself rather than a looked-up child, so bind searches for
 * only two ids. inflate and bind are the only ways to build an instance, and both either leave all
 * fields non-null or throw.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class LayoutOrderListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout emptyList;

  @NonNull
  public final ImageView orderListEmptyIcon;

  @NonNull
  public final TextView orderListEmptyTitle;

  private LayoutOrderListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyList, @NonNull ImageView orderListEmptyIcon,
      @NonNull TextView orderListEmptyTitle) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.orderListEmptyIcon = orderListEmptyIcon;
    this.orderListEmptyTitle = orderListEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is left to the addView step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // emptyList is taken from the cast root before the lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the icon and title are checked.
      ConstraintLayout emptyList = (ConstraintLayout) rootView;

      id = R.id.orderListEmptyIcon;
      ImageView orderListEmptyIcon = rootView.findViewById(id);
      if (orderListEmptyIcon == null) {
        break missingId;
      }

      id = R.id.orderListEmptyTitle;
      TextView orderListEmptyTitle = rootView.findViewById(id);
      if (orderListEmptyTitle == null) {
        break missingId;
      }

      return new LayoutOrderListEmptyBinding((ConstraintLayout) rootView, emptyList,
          orderListEmptyIcon, orderListEmptyTitle);
    }
    // id is the icon id if the icon was missing, and otherwise the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
