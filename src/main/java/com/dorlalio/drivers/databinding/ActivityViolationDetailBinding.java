/*
 * Gives typed access to eight children of the activity_violation_detail layout. These are a
 * ViolationProgressView, an OrderUploadImageView, five TextViews and a nested LinearLayout. Both
 * inflate overloads build the tree from the layout resource and pass it to bind. bind looks up
 * every child by id in field order and throws a NullPointerException naming the first id that is
 * absent. When all are present, it casts the root to LinearLayout and stores each view in a final
 * field for callers to read directly.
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
import com.dorlalio.drivers.module.order.view.OrderUploadImageView;
import com.dorlalio.drivers.module.violation.view.ViolationProgressView;

public final class ActivityViolationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from the project's violation view package; the binding only finds it and stores
   * it.
   */
  @NonNull
  public final ViolationProgressView violationDetailApprovalProcess;

  @NonNull
  public final TextView violationDetailApprovalStatus;

  @NonNull
  public final TextView violationDetailDistanceToDestination;

  /**
   * Typed as OrderUploadImageView from the order view package; the binding only looks it up by id.
   */
  @NonNull
  public final OrderUploadImageView violationDetailImages;

  @NonNull
  public final TextView violationDetailReason;

  @NonNull
  public final TextView violationDetailSubmit;

  @NonNull
  public final LinearLayout violationDetailSubmitLayout;

  @NonNull
  public final TextView violationDetailType;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityViolationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViolationProgressView violationDetailApprovalProcess,
      @NonNull TextView violationDetailApprovalStatus,
      @NonNull TextView violationDetailDistanceToDestination,
      @NonNull OrderUploadImageView violationDetailImages,
      @NonNull TextView violationDetailReason, @NonNull TextView violationDetailSubmit,
      @NonNull LinearLayout violationDetailSubmitLayout, @NonNull TextView violationDetailType) {
    this.rootView = rootView;
    this.violationDetailApprovalProcess = violationDetailApprovalProcess;
    this.violationDetailApprovalStatus = violationDetailApprovalStatus;
    this.violationDetailDistanceToDestination = violationDetailDistanceToDestination;
    this.violationDetailImages = violationDetailImages;
    this.violationDetailReason = violationDetailReason;
    this.violationDetailSubmit = violationDetailSubmit;
    this.violationDetailSubmitLayout = violationDetailSubmitLayout;
    this.violationDetailType = violationDetailType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a given parent only supplies the root's layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_violation_detail, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below with its id.
    int id;
    missingId: {
      // Lookups run in field order; with both violationDetailReason and violationDetailType
      // missing, the error names violationDetailReason.
      id = R.id.violationDetailApprovalProcess;
      // findViewById casts to ViolationProgressView, so a view with this id but another class
      // throws ClassCastException here rather than being reported as missing.
      ViolationProgressView violationDetailApprovalProcess = rootView.findViewById(id);
      if (violationDetailApprovalProcess == null) {
        break missingId;
      }

      id = R.id.violationDetailApprovalStatus;
      TextView violationDetailApprovalStatus = rootView.findViewById(id);
      if (violationDetailApprovalStatus == null) {
        break missingId;
      }

      id = R.id.violationDetailDistanceToDestination;
      TextView violationDetailDistanceToDestination = rootView.findViewById(id);
      if (violationDetailDistanceToDestination == null) {
        break missingId;
      }

      id = R.id.violationDetailImages;
      OrderUploadImageView violationDetailImages = rootView.findViewById(id);
      if (violationDetailImages == null) {
        break missingId;
      }

      id = R.id.violationDetailReason;
      TextView violationDetailReason = rootView.findViewById(id);
      if (violationDetailReason == null) {
        break missingId;
      }

      id = R.id.violationDetailSubmit;
      TextView violationDetailSubmit = rootView.findViewById(id);
      if (violationDetailSubmit == null) {
        break missingId;
      }

      id = R.id.violationDetailSubmitLayout;
      LinearLayout violationDetailSubmitLayout = rootView.findViewById(id);
      if (violationDetailSubmitLayout == null) {
        break missingId;
      }

      id = R.id.violationDetailType;
      TextView violationDetailType = rootView.findViewById(id);
      if (violationDetailType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws ClassCastException
      // unless the layout root is a LinearLayout.
      return new ActivityViolationDetailBinding((LinearLayout) rootView,
          violationDetailApprovalProcess, violationDetailApprovalStatus,
          violationDetailDistanceToDestination, violationDetailImages, violationDetailReason,
          violationDetailSubmit, violationDetailSubmitLayout, violationDetailType);
    }
    // id still holds the id that was not found, and getResourceName renders it as package:id/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
