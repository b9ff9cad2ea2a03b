/*
 * Wraps a message center row whose root LinearLayout contains an IMConversationItemView. inflate
 * builds the row from R.layout.item_recycler_message_center_im and delegates to bind. bind finds
 * the conversation view by ID, casts the root and returns a binding; a missing view ends in a
 * NullPointerException naming its ID.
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
import com.dorlalio.im.conversation.view.IMConversationItemView;

public final class ItemRecyclerMessageCenterImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMConversationItemView messageCenterImItem;

  private ItemRecyclerMessageCenterImBinding(@NonNull LinearLayout rootView,
      @NonNull IMConversationItemView messageCenterImItem) {
    this.rootView = rootView;
    this.messageCenterImItem = messageCenterImItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMessageCenterImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMessageCenterImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's root, which bind needs; parent
    // only supplies layout parameters here, and the row is added to parent below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_message_center_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMessageCenterImBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageCenterImItem;
      // The cast throws ClassCastException if the view with this ID is not an
      // IMConversationItemView; a null result means the ID is absent under rootView.
      IMConversationItemView messageCenterImItem = (IMConversationItemView) rootView.findViewById(id);
      if (messageCenterImItem == null) {
        break missingId;
      }

      return new ItemRecyclerMessageCenterImBinding((LinearLayout) rootView, messageCenterImItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
