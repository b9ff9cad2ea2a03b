/*
 * Gives typed access to the two required children of the message center layout, a LinearLayout and
 * a RecyclerView, under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_message_center, and bind looks up both children. If either is absent, bind
 * throws a NullPointerException that names the missing id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonToolbarLayout;

  @NonNull
  public final RecyclerView messageCenterRv;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonToolbarLayout, @NonNull RecyclerView messageCenterRv) {
    this.rootView = rootView;
    this.commonToolbarLayout = commonToolbarLayout;
    this.messageCenterRv = messageCenterRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    // Attaching is done here rather than by the inflater, so the binding always wraps the layout
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the report: if both children are missing, only commonToolbarLayout is
    // named.
    missingId: {
      id = R.id.commonToolbarLayout;
      LinearLayout commonToolbarLayout = rootView.findViewById(id);
      if (commonToolbarLayout == null) {
        break missingId;
      }

      id = R.id.messageCenterRv;
      RecyclerView messageCenterRv = rootView.findViewById(id);
      if (messageCenterRv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, commonToolbarLayout,
          messageCenterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
