/*
 * Binds a message center row whose root view is itself a MessageCenterItemView. inflate creates it
 * from R.layout.item_recycler_message_center_normal, and bind wraps that root. No child lookups
 * happen, so unlike the ID-based bindings there is no missing-view path.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.message.view.MessageCenterItemView;

public final class ItemRecyclerMessageCenterNormalBinding implements ViewBinding {
  @NonNull
  private final MessageCenterItemView rootView;

  @NonNull
  public final MessageCenterItemView orderSystem;

  private ItemRecyclerMessageCenterNormalBinding(@NonNull MessageCenterItemView rootView,
      @NonNull MessageCenterItemView orderSystem) {
    this.rootView = rootView;
    this.orderSystem = orderSystem;
  }

  @Override
  @NonNull
  public MessageCenterItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMessageCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMessageCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_message_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMessageCenterNormalBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // orderSystem is the root cast to its own type, so orderSystem and getRoot() refer to the same
    // view; a root of any other type fails this cast with ClassCastException.
    MessageCenterItemView orderSystem = (MessageCenterItemView) rootView;

    return new ItemRecyclerMessageCenterNormalBinding((MessageCenterItemView) rootView, orderSystem
        );
  }
}
