/*
 * Maps the dialog_update_version layout onto typed fields: four TextViews and two views typed only
 * as View. inflate creates the layout and passes its root to bind; bind is also usable on an
 * existing root. Each ID is checked in a fixed order, and the first null lookup makes bind throw
 * with that ID's full resource name. The root must be a LinearLayout.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID tvVersion. Like every field here it is final and assigned once, in the private
   * constructor.
   */
  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView updateVersionConfirm;

  /**
   * Declared as View, so any widget class under this ID binds and callers get only View methods;
   * updateVersionLine2 is treated the same way.
   */
  @NonNull
  public final View updateVersionLine;

  @NonNull
  public final View updateVersionLine2;

  @NonNull
  public final TextView updateVersionMsg;

  @NonNull
  public final TextView updateVersionSkip;

  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion,
      @NonNull TextView updateVersionConfirm, @NonNull View updateVersionLine,
      @NonNull View updateVersionLine2, @NonNull TextView updateVersionMsg,
      @NonNull TextView updateVersionSkip) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.updateVersionConfirm = updateVersionConfirm;
    this.updateVersionLine = updateVersionLine;
    this.updateVersionLine2 = updateVersionLine2;
    this.updateVersionMsg = updateVersionMsg;
    this.updateVersionSkip = updateVersionSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, which calls parent
    // directly and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.updateVersionConfirm;
      TextView updateVersionConfirm = rootView.findViewById(id);
      if (updateVersionConfirm == null) {
        break missingId;
      }

      id = R.id.updateVersionLine;
      // findViewById(id) finds the root or any descendant with this ID, and returns null if there
      // is none.
      View updateVersionLine = rootView.findViewById(id);
      if (updateVersionLine == null) {
        break missingId;
      }

      id = R.id.updateVersionLine2;
      View updateVersionLine2 = rootView.findViewById(id);
      if (updateVersionLine2 == null) {
        break missingId;
      }

      id = R.id.updateVersionMsg;
      TextView updateVersionMsg = rootView.findViewById(id);
      if (updateVersionMsg == null) {
        break missingId;
      }

      id = R.id.updateVersionSkip;
      TextView updateVersionSkip = rootView.findViewById(id);
      if (updateVersionSkip == null) {
        break missingId;
      }

      // All six lookups succeeded; if the root is not a LinearLayout, the cast throws
      // ClassCastException.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, tvVersion, updateVersionConfirm,
          updateVersionLine, updateVersionLine2, updateVersionMsg, updateVersionSkip);
    }
    // Example: if updateVersionMsg and updateVersionSkip are both absent, the fifth lookup breaks
    // first, so only updateVersionMsg appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
