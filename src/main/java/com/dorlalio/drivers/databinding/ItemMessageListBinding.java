/*
 * Binds the item_message_list layout, rooted in a LinearLayout, to an ImageView and a
 * CommonMessageItemView from the app's message module. The inflate overloads create the tree, add
 * it to the parent only when asked, and call bind. bind looks up ivSelect and then
 * messageItemView, throwing with the resource name of the first one absent.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.message.view.CommonMessageItemView;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final CommonMessageItemView messageItemView;

  private ItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull CommonMessageItemView messageItemView) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.messageItemView = messageItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; when attachToParent is true the root is
    // added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is reported below.
    int id;
    // id is set before each search, so a break reports the view that was not found; for example, a
    // missing ivSelect is reported even if messageItemView is also missing.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.messageItemView;
      CommonMessageItemView messageItemView = rootView.findViewById(id);
      if (messageItemView == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root of another type fails the LinearLayout cast
      // with ClassCastException.
      return new ItemMessageListBinding((LinearLayout) rootView, ivSelect, messageItemView);
    }
    // getResourceName converts the failed ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
