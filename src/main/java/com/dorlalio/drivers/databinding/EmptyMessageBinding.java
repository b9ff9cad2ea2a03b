/*
 * Binds the empty_message layout, whose root must be a LinearLayout, to typed fields: the child
 * with ID empty_message and the root again as emptyMessageParent. Callers either inflate, which
 * creates the tree and hands it to bind, or call bind on an existing root. bind throws if the
 * empty_message child cannot be found.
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

public final class EmptyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the snake_case ID empty_message.
   */
  @NonNull
  public final LinearLayout emptyMessage;

  /**
   * Identical to rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout emptyMessageParent;

  private EmptyMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyMessage,
      @NonNull LinearLayout emptyMessageParent) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptyMessageParent = emptyMessageParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMessageBinding bind(@NonNull View rootView) {
    // Stores the looked-up ID so the failure message can name it.
    int id;
    missingId: {
      id = R.id.empty_message;
      // findViewById checks the root and its descendants; it returns null only when none of them
      // has this ID.
      LinearLayout emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The root itself is reused as the parent field, with no lookup and no null check.
      LinearLayout emptyMessageParent = (LinearLayout) rootView;

      return new EmptyMessageBinding((LinearLayout) rootView, emptyMessage, emptyMessageParent);
    }
    // Only one ID is looked up, so the message always names empty_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
