/*
 * Binds the web view toolbar layout: a LinearLayout root with back, close and share ImageViews and
 * a title TextView, each found by id in bind. The inflate overloads create the tree and pass it to
 * bind, while bind alone works on a toolbar already present inside another layout's tree. The four
 * lookups follow the field order and stop at the first absent view.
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

public final class LayoutWebviewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonBack;

  @NonNull
  public final TextView commonTvTitle;

  @NonNull
  public final ImageView webViewClose;

  @NonNull
  public final ImageView webviewShare;

  private LayoutWebviewToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonBack, @NonNull TextView commonTvTitle,
      @NonNull ImageView webViewClose, @NonNull ImageView webviewShare) {
    this.rootView = rootView;
    this.commonBack = commonBack;
    this.commonTvTitle = commonTvTitle;
    this.webViewClose = webViewClose;
    this.webviewShare = webviewShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the toolbar's LinearLayout instead of the parent. The separate
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_webview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Two of the resource names, common_back and common_tv_title, are snake_case while the
      // fields are camelCase. The lookup uses the resource id, so renaming a field does not affect
      // it.
      id = R.id.common_back;
      ImageView commonBack = rootView.findViewById(id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      TextView commonTvTitle = rootView.findViewById(id);
      if (commonTvTitle == null) {
        break missingId;
      }

      id = R.id.webViewClose;
      ImageView webViewClose = rootView.findViewById(id);
      if (webViewClose == null) {
        break missingId;
      }

      id = R.id.webviewShare;
      ImageView webviewShare = rootView.findViewById(id);
      if (webviewShare == null) {
        break missingId;
      }

      return new LayoutWebviewToolbarBinding((LinearLayout) rootView, commonBack, commonTvTitle,
          webViewClose, webviewShare);
    }
    // When the back button is missing, getResourceName reports the snake_case name common_back,
    // not the field name commonBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
