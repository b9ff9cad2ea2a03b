/*
 * Holds typed references into the view_main_bar layout. Either inflate overload produces the root
 * view, and bind resolves seven child views by ID under it, storing them with the root in final
 * fields. The single-argument inflate inflates without a parent and never attaches. bind checks
 * views in declaration order and stops at the first one missing, throwing a NullPointerException
 * that names it.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewMainBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonNavigationRight;

  @NonNull
  public final ShapeableImageView ivNavigation;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed only as View, so whatever widget class carries this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View mainBarMsgDot;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStatus;

  private ViewMainBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonNavigationRight, @NonNull ShapeableImageView ivNavigation,
      @NonNull ImageView ivStatus, @NonNull View mainBarMsgDot,
      @NonNull LinearLayout statusLayout, @NonNull TextView tvNickName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.commonNavigationRight = commonNavigationRight;
    this.ivNavigation = ivNavigation;
    this.ivStatus = ivStatus;
    this.mainBarMsgDot = mainBarMsgDot;
    this.statusLayout = statusLayout;
    this.tvNickName = tvNickName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins it through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBarBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out leaves id on the missing
    // view. The first miss wins, and later IDs are never checked.
    missingId: {
      id = R.id.commonNavigationRight;
      ImageView commonNavigationRight = rootView.findViewById(id);
      if (commonNavigationRight == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ShapeableImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.mainBarMsgDot;
      View mainBarMsgDot = rootView.findViewById(id);
      if (mainBarMsgDot == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. Casting the root to LinearLayout fails with
      // ClassCastException for any other root type.
      return new ViewMainBarBinding((LinearLayout) rootView, commonNavigationRight, ivNavigation,
          ivStatus, mainBarMsgDot, statusLayout, tvNickName, tvStatus);
    }
    // With ivStatus missing, commonNavigationRight and ivNavigation were found, id holds
    // R.id.ivStatus, and getResourceName yields its package:id/ivStatus form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
