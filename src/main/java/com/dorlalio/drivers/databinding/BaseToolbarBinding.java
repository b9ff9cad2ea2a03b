/*
 * Binds the base_toolbar layout, whose root is a Toolbar containing a right-side icon and two text
 * views. inflate creates the layout and passes the root to bind. bind casts the root and then
 * finds the three children by id, in order. The holder is built only when all three are present;
 * otherwise the exception names the first missing id.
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

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as the root, exposed a second time under this name.
   */
  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final ImageView commonNavigationRight;

  @NonNull
  public final TextView commonTvRight;

  @NonNull
  public final TextView commonTvTitle;

  private BaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar baseToolbar,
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
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only, then adds the view manually when
    // attachToParent is true; a null parent then throws.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    Toolbar baseToolbar = (Toolbar) rootView;
    // The root has already been cast to Toolbar at this point, so a wrong root type fails with
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      // The icon is checked first, then the right text, then the title, and the reported id
      // follows that order.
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

      return new BaseToolbarBinding((Toolbar) rootView, baseToolbar, commonNavigationRight,
          commonTvRight, commonTvTitle);
    }
    // id holds the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
