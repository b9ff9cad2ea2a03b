/*
 * Binds the base_toolbar_right layout: a Toolbar root with one image view and two text views found
 * beneath it. Both inflate overloads inflate the layout and call bind. bind casts the root,
 * searches the three child ids in order, and builds the holder only when none is missing.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class BaseToolbarRightBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same Toolbar instance as rootView.
   */
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final ImageView commonNavigationRight;

  @NonNull
  public final TextView commonTvRight;

  @NonNull
  public final TextView commonTvTitle;

  private BaseToolbarRightBinding(@NonNull Toolbar rootView, @NonNull Toolbar baseToolbar,
      @NonNull ImageView commonNavigationRight, @NonNull TextView commonTvRight,
      @NonNull TextView commonTvTitle) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.commonNavigationRight = commonNavigationRight;
    this.commonTvRight = commonTvRight;
    this.commonTvTitle = commonTvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without receiving the view. Attachment follows only on
    // request and fails if parent is null.
    View root = inflater.inflate(R.layout.base_toolbar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    Toolbar baseToolbar = (Toolbar) rootView;
    // The Toolbar cast above this line runs first, so a non-Toolbar root throws ClassCastException
    // rather than the missing-view exception.
    int id;
    missingId: {
      // Lookup order is icon, right text, title. With several views missing, the earliest in that
      // order is the one named.
      id = R.id.commonNavigationRight;
      ImageView commonNavigationRight = rootView.findViewById(id);
      if (commonNavigationRight == null) {
        break missingId;
      }

      id = R.id.common_tv_right;
      TextView commonTvRight = rootView.findViewById(id);
      if (commonTvRight == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      TextView commonTvTitle = rootView.findViewById(id);
      if (commonTvTitle == null) {
        break missingId;
      }

      return new BaseToolbarRightBinding((Toolbar) rootView, baseToolbar, commonNavigationRight,
          commonTvRight, commonTvTitle);
    }
    // Converts the id of the failed lookup into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
