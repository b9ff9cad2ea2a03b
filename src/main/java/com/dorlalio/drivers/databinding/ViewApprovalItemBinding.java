/*
 * Binds view_approval_item, whose root is a ConstraintLayout holding one LinearLayout and five
 * text views. inflate creates the tree and passes it to bind. bind finds the six children by id in
 * a fixed order and only then builds the holder, so the public fields are set once and are never
 * null. Callers fill the text views through those fields.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewApprovalItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, the same type getRoot returns, so callers get the concrete layout
   * type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout approvalLayout;

  @NonNull
  public final TextView tvApprovalTime;

  @NonNull
  public final TextView tvApprovalType;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ViewApprovalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout approvalLayout, @NonNull TextView tvApprovalTime,
      @NonNull TextView tvApprovalType, @NonNull TextView tvOrderNo, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.approvalLayout = approvalLayout;
    this.tvApprovalTime = tvApprovalTime;
    this.tvApprovalType = tvApprovalType;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; addView below attaches it when asked, so attachToParent true needs a
    // parent.
    View root = inflater.inflate(R.layout.view_approval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // approvalLayout is checked first, so its absence is the one reported even if every text
      // view is missing too.
      id = R.id.approvalLayout;
      LinearLayout approvalLayout = rootView.findViewById(id);
      if (approvalLayout == null) {
        break missingId;
      }

      id = R.id.tvApprovalTime;
      TextView tvApprovalTime = rootView.findViewById(id);
      if (tvApprovalTime == null) {
        break missingId;
      }

      id = R.id.tvApprovalType;
      TextView tvApprovalType = rootView.findViewById(id);
      if (tvApprovalType == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-id error.
      return new ViewApprovalItemBinding((ConstraintLayout) rootView, approvalLayout,
          tvApprovalTime, tvApprovalType, tvOrderNo, tvStatus, tvTime);
    }
    // id holds the last id tried before the break; for example it is tvOrderNo when
    // approvalLayout, tvApprovalTime and tvApprovalType were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
