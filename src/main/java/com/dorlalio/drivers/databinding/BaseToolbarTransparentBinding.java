/*
 * Binds the base_toolbar_transparent layout: a Toolbar root exposed twice, plus a navigation image
 * and two text views found by id. inflate creates the layout and passes the root to bind. bind
 * casts the root to Toolbar and checks each child in order, throwing on the first one absent.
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

public final class BaseToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as the root, reachable under this field name as well.
   */
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final ImageView commonNavigationRight;

  @NonNull
  public final TextView commonTvRight;

  @NonNull
  public final TextView commonTvTitle;

  private BaseToolbarTransparentBinding(@NonNull Toolbar rootView, @NonNull Toolbar baseToolbar,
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
  public static BaseToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. The view is added to it afterwards when
    // attachToParent is true, which fails on a null parent.
    View root = inflater.inflate(R.layout.base_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarTransparentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    Toolbar baseToolbar = (Toolbar) rootView;
    // The Toolbar cast above already ran, so an unexpected root type fails before this block and
    // reports no id.
    int id;
    missingId: {
      // Each assignment to id comes before its search, so a break leaves id on the view that could
      // not be found.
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

      return new BaseToolbarTransparentBinding((Toolbar) rootView, baseToolbar,
          commonNavigationRight, commonTvRight, commonTvTitle);
    }
    // Reached only by a break, naming the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
