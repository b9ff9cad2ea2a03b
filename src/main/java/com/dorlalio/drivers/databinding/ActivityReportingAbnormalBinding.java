/*
 * Binds the activity_reporting_abnormal layout to four typed final fields: three app-specific
 * reporting and upload views and a TextView. inflate creates the tree and calls bind. bind
 * resolves the four ids in order, throws a NullPointerException naming the first one it cannot
 * find, and otherwise casts the root to LinearLayout and builds the binding.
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
import com.dorlalio.drivers.module.order.view.ReportingReasonView;
import com.dorlalio.drivers.module.order.view.ReportingTypeView;

public final class ActivityReportingAbnormalBinding implements ViewBinding {
  /**
   * Stores the view bind was given, after its cast to LinearLayout, for getRoot to return.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportingReasonView reportingReason;

  @NonNull
  public final ReportingTypeView reportingTypeView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final OrderUploadImageView uploadImageView;

  /**
   * Private constructor; bind calls it only after every view is found, so no field can be null.
   */
  private ActivityReportingAbnormalBinding(@NonNull LinearLayout rootView,
      @NonNull ReportingReasonView reportingReason,
      @NonNull ReportingTypeView reportingTypeView, @NonNull TextView tvSubmit,
      @NonNull OrderUploadImageView uploadImageView) {
    this.rootView = rootView;
    this.reportingReason = reportingReason;
    this.reportingTypeView = reportingTypeView;
    this.tvSubmit = tvSubmit;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportingAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportingAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes take effect; false leaves attaching to
    // the addView below.
    View root = inflater.inflate(R.layout.activity_reporting_abnormal, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so a parent is required whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportingAbnormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.reportingReason;
      ReportingReasonView reportingReason = rootView.findViewById(id);
      if (reportingReason == null) {
        break missingId;
      }

      id = R.id.reportingTypeView;
      ReportingTypeView reportingTypeView = rootView.findViewById(id);
      if (reportingTypeView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      // R.id.tvSubmit is a single app-wide constant, but the search is scoped to this root's
      // subtree, so only this layout's view is found.
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      OrderUploadImageView uploadImageView = rootView.findViewById(id);
      if (uploadImageView == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root of another class than LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityReportingAbnormalBinding((LinearLayout) rootView, reportingReason,
          reportingTypeView, tvSubmit, uploadImageView);
    }
    // Example: if reportingReason is found but reportingTypeView is not, id holds
    // R.id.reportingTypeView, tvSubmit and uploadImageView are skipped, and the message carries
    // reportingTypeView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
