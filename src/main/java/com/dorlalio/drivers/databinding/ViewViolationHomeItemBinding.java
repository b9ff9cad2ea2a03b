/*
 * Binds the violation home item layout, whose ConstraintLayout root also serves as codeLayout,
 * together with six descendants found by ID. The inflate overloads build the tree from
 * R.layout.view_violation_home_item and hand the root to bind. bind checks ivLine through tvStatus
 * in order and throws, naming the first one missing.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewViolationHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, so any change made through either
   * reference affects both.
   */
  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvStatus;

  private ViewViolationHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull ImageView ivLine,
      @NonNull LinearLayout statusLayout, @NonNull TextView tvAppeal, @NonNull TextView tvDetails,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.ivLine = ivLine;
    this.statusLayout = statusLayout;
    this.tvAppeal = tvAppeal;
    this.tvDetails = tvDetails;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderType = tvOrderType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViolationHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ViewViolationHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to ConstraintLayout; with
    // true, parent would be returned instead.
    View root = inflater.inflate(R.layout.view_violation_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViolationHomeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // codeLayout is not looked up by ID; the root itself is cast and reused. A root of another
      // type fails here with ClassCastException before any child lookup, and codeLayout can never
      // be reported as missing.
      ConstraintLayout codeLayout = (ConstraintLayout) rootView;

      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      TextView tvAppeal = rootView.findViewById(id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as codeLayout, so both fields refer to
      // one view.
      return new ViewViolationHomeItemBinding((ConstraintLayout) rootView, codeLayout, ivLine,
          statusLayout, tvAppeal, tvDetails, tvOrderNo, tvOrderType, tvStatus);
    }
    // When several views are missing, only the earliest in lookup order is reported, starting with
    // ivLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
