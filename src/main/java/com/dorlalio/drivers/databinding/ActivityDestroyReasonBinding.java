/*
 * Wraps the destroy-reason layout in a holder with its root LinearLayout, three ReasonInputView
 * children and a submit TextView. inflate builds the tree and passes it to bind. bind checks the
 * children by ID in the order found, reason, time and submit, and returns the holder only if all
 * four exist; otherwise it throws and names the first missing ID.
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
import com.dorlalio.drivers.module.destroy.view.ReasonInputView;

public final class ActivityDestroyReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three ReasonInputView fields share one type, so only the ID each one was found under tells
   * them apart.
   */
  @NonNull
  public final ReasonInputView reasonInputFound;

  @NonNull
  public final ReasonInputView reasonInputReason;

  @NonNull
  public final ReasonInputView reasonTime;

  @NonNull
  public final TextView tvSubmit;

  private ActivityDestroyReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ReasonInputView reasonInputFound, @NonNull ReasonInputView reasonInputReason,
      @NonNull ReasonInputView reasonTime, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.reasonInputFound = reasonInputFound;
    this.reasonInputReason = reasonInputReason;
    this.reasonTime = reasonTime;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done in the addView call below, so a true flag needs a non-null parent or it
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_destroy_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyReasonBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still equals the failing ID, for example
    // R.id.reasonTime when the first two inputs exist but the third does not.
    int id;
    missingId: {
      id = R.id.reasonInputFound;
      ReasonInputView reasonInputFound = (ReasonInputView) rootView.findViewById(id);
      if (reasonInputFound == null) {
        break missingId;
      }

      id = R.id.reasonInputReason;
      ReasonInputView reasonInputReason = (ReasonInputView) rootView.findViewById(id);
      if (reasonInputReason == null) {
        break missingId;
      }

      id = R.id.reasonTime;
      ReasonInputView reasonTime = (ReasonInputView) rootView.findViewById(id);
      if (reasonTime == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the lookups above, and the root must
      // be a LinearLayout for the cast to succeed.
      return new ActivityDestroyReasonBinding((LinearLayout) rootView, reasonInputFound,
          reasonInputReason, reasonTime, tvSubmit);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
