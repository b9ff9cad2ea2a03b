/*
 * Gives typed access to the web view, progress bar and toolbar of the activity_web_view layout.
 * inflate creates the layout and hands its root to bind. bind checks the three ids in order and
 * wraps the toolbar subtree in its own LayoutWebviewToolbarBinding. A missing view stops
 * construction with an exception that names its id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.webview.view.DorlaLioWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DorlaLioWebView webView;

  @NonNull
  public final ProgressBar webViewProgress;

  /**
   * Unlike the other fields, this is a nested binding for the included toolbar rather than a view.
   * Its inner views are reached through it.
   */
  @NonNull
  public final LayoutWebviewToolbarBinding webViewToolbar;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull DorlaLioWebView webView,
      @NonNull ProgressBar webViewProgress, @NonNull LayoutWebviewToolbarBinding webViewToolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewProgress = webViewProgress;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; adding the view to it is done explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webView;
      DorlaLioWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewProgress;
      ProgressBar webViewProgress = rootView.findViewById(id);
      if (webViewProgress == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View so that its absence is reported by id here,
      // before it is handed to the nested bind.
      id = R.id.webViewToolbar;
      View webViewToolbar = rootView.findViewById(id);
      if (webViewToolbar == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from that call and not from the id check in
      // this method.
      LayoutWebviewToolbarBinding binding_webViewToolbar = LayoutWebviewToolbarBinding.bind(webViewToolbar);

      return new ActivityWebViewBinding((LinearLayout) rootView, webView, webViewProgress,
          binding_webViewToolbar);
    }
    // The name comes from whichever of the three ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
