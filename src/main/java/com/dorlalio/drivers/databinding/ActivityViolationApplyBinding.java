/*
 * Gives typed access to eight children of the activity_violation_apply layout: an EditText, a
 * PictureLayout, five TextViews and a nested LinearLayout. Both inflate overloads build the tree
 * and pass it to bind. bind looks up each child by id in field order and breaks out on the first
 * null to throw a NullPointerException naming that id. When all are found, it casts the root to
 * LinearLayout and passes everything to the private constructor.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.widget.PictureLayout;

public final class ActivityViolationApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final PictureLayout pictureLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPictureDes;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvViolationType;

  /**
   * A LinearLayout child found by id, separate from the LinearLayout root held in rootView.
   */
  @NonNull
  public final LinearLayout violationDetailSubmitLayout;

  private ActivityViolationApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull PictureLayout pictureLayout, @NonNull TextView tvCommit,
      @NonNull TextView tvDistance, @NonNull TextView tvPictureDes,
      @NonNull TextView tvReasonTitle, @NonNull TextView tvViolationType,
      @NonNull LinearLayout violationDetailSubmitLayout) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.pictureLayout = pictureLayout;
    this.tvCommit = tvCommit;
    this.tvDistance = tvDistance;
    this.tvPictureDes = tvPictureDes;
    this.tvReasonTitle = tvReasonTitle;
    this.tvViolationType = tvViolationType;
    this.violationDetailSubmitLayout = violationDetailSubmitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a given parent only sets the root's layout params, and attaching is
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_violation_apply, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationApplyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below with its id.
    int id;
    missingId: {
      // The first missing id in this order is the one reported; with both tvDistance and tvCommit
      // absent, the error names tvCommit, since it is checked earlier.
      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      // The result is cast to PictureLayout, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      PictureLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPictureDes;
      TextView tvPictureDes = rootView.findViewById(id);
      if (tvPictureDes == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tvViolationType;
      TextView tvViolationType = rootView.findViewById(id);
      if (tvViolationType == null) {
        break missingId;
      }

      id = R.id.violationDetailSubmitLayout;
      LinearLayout violationDetailSubmitLayout = rootView.findViewById(id);
      if (violationDetailSubmitLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityViolationApplyBinding((LinearLayout) rootView, etReason, pictureLayout,
          tvCommit, tvDistance, tvPictureDes, tvReasonTitle, tvViolationType,
          violationDetailSubmitLayout);
    }
    // id holds the id tried last, the missing one, and getResourceName gives its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
