/*
 * Wraps the order progress layout, whose only required child is an OrderProgressListView, under a
 * LinearLayout root. inflate loads R.layout.activity_order_progress and passes the root to bind.
 * bind looks the child up once and, if it is absent, throws naming its id.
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
import com.dorlalio.drivers.module.order.view.OrderProgressListView;

public final class ActivityOrderProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderProgressListView progressLiseView;

  private ActivityOrderProgressBinding(@NonNull LinearLayout rootView,
      @NonNull OrderProgressListView progressLiseView) {
    this.rootView = rootView;
    this.progressLiseView = progressLiseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_order_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProgressBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure here can only ever name progressLiseView.
    int id;
    missingId: {
      id = R.id.progressLiseView;
      OrderProgressListView progressLiseView = rootView.findViewById(id);
      if (progressLiseView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityOrderProgressBinding((LinearLayout) rootView, progressLiseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
