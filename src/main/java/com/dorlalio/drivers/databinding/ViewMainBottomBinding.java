/*
 * Binds the view_main_bottom layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds four child views by ID and wraps them with the root in one immutable
 * object. A child missing from the tree stops binding with a NullPointerException carrying that
 * child's resource name.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageCount;

  /**
   * Declared as plain View, so whatever widget carries this ID in the layout is accepted.
   */
  @NonNull
  public final View messageCountRedHot;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final ImageView routeLayout;

  private ViewMainBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView messageCount,
      @NonNull View messageCountRedHot, @NonNull FrameLayout messageLayout,
      @NonNull ImageView routeLayout) {
    this.rootView = rootView;
    this.messageCount = messageCount;
    this.messageCountRedHot = messageCountRedHot;
    this.messageLayout = messageLayout;
    this.routeLayout = routeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; adding to it happens separately. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means id names the first view not found. For example, it is
    // R.id.messageLayout when messageCount and messageCountRedHot were present.
    missingId: {
      id = R.id.messageCount;
      TextView messageCount = rootView.findViewById(id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.messageCountRedHot;
      View messageCountRedHot = rootView.findViewById(id);
      if (messageCountRedHot == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      FrameLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.routeLayout;
      ImageView routeLayout = rootView.findViewById(id);
      if (routeLayout == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ViewMainBottomBinding((LinearLayout) rootView, messageCount, messageCountRedHot,
          messageLayout, routeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
