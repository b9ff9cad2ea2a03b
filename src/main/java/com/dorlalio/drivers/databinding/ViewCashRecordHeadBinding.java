/*
 * Holds typed references to the views of the cash record header layout, which is inflated straight
 * into a parent the caller supplies rather than under a root of its own. inflate adds the layout's
 * views to that parent and then hands the parent to bind, so the parent itself becomes the
 * binding's root. bind looks up thirteen required views by id in a fixed order. It either builds
 * the binding from all of them or throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding cannot be pointed at other views
 * later.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewCashRecordHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayoutCompat llBalanceInfo;

  @NonNull
  public final LinearLayout llBalanceTop;

  @NonNull
  public final LinearLayoutCompat llCashInfo;

  @NonNull
  public final LinearLayout llCashTop;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvCashTotal;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLossTotal;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvTotalBalanceAmount;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView viewAnchor;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewCashRecordHeadBinding(@NonNull View rootView, @NonNull ConstraintLayout filterLayout,
      @NonNull View lineView, @NonNull LinearLayoutCompat llBalanceInfo,
      @NonNull LinearLayout llBalanceTop, @NonNull LinearLayoutCompat llCashInfo,
      @NonNull LinearLayout llCashTop, @NonNull TextView tvBeginDate, @NonNull TextView tvCashTotal,
      @NonNull TextView tvEndDate, @NonNull TextView tvLossTotal, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvTotalBalanceAmount, @NonNull TextView viewAnchor) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.lineView = lineView;
    this.llBalanceInfo = llBalanceInfo;
    this.llBalanceTop = llBalanceTop;
    this.llCashInfo = llCashInfo;
    this.llCashTop = llCashTop;
    this.tvBeginDate = tvBeginDate;
    this.tvCashTotal = tvCashTotal;
    this.tvEndDate = tvEndDate;
    this.tvLossTotal = tvLossTotal;
    this.tvOrderTotal = tvOrderTotal;
    this.tvTotalBalanceAmount = tvTotalBalanceAmount;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout's views are attached directly to it; the null check
   * turns a missing parent into a NullPointerException labelled "parent" before inflation starts.
   */
  @NonNull
  public static ViewCashRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the views to parent, so they become
    // its children and the return value is not needed.
    inflater.inflate(R.layout.view_cash_record_head, parent);
    // Binding the parent, not an inflated result, means every lookup searches the whole parent,
    // including views it held before this call; if one of those shares an id, findViewById may
    // return it instead.
    return bind(parent);
  }

  /**
   * Lookups run top to bottom and stop at the first null, so their order decides which id the
   * error names. For example, with tvEndDate absent but the six views before it present, id is
   * R.id.tvEndDate when the block is left, and the exception names that entry.
   */
  @NonNull
  public static ViewCashRecordHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.filterLayout;
      ConstraintLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llBalanceInfo;
      LinearLayoutCompat llBalanceInfo = rootView.findViewById(id);
      if (llBalanceInfo == null) {
        break missingId;
      }

      id = R.id.llBalanceTop;
      LinearLayout llBalanceTop = rootView.findViewById(id);
      if (llBalanceTop == null) {
        break missingId;
      }

      id = R.id.llCashInfo;
      LinearLayoutCompat llCashInfo = rootView.findViewById(id);
      if (llCashInfo == null) {
        break missingId;
      }

      id = R.id.llCashTop;
      LinearLayout llCashTop = rootView.findViewById(id);
      if (llCashTop == null) {
        break missingId;
      }

      id = R.id.tvBeginDate;
      TextView tvBeginDate = rootView.findViewById(id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvCashTotal;
      TextView tvCashTotal = rootView.findViewById(id);
      if (tvCashTotal == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvLossTotal;
      TextView tvLossTotal = rootView.findViewById(id);
      if (tvLossTotal == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      TextView tvOrderTotal = rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalBalanceAmount;
      TextView tvTotalBalanceAmount = rootView.findViewById(id);
      if (tvTotalBalanceAmount == null) {
        break missingId;
      }

      id = R.id.viewAnchor;
      TextView viewAnchor = rootView.findViewById(id);
      if (viewAnchor == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ViewCashRecordHeadBinding(rootView, filterLayout, lineView, llBalanceInfo,
          llBalanceTop, llCashInfo, llCashTop, tvBeginDate, tvCashTotal, tvEndDate, tvLossTotal,
          tvOrderTotal, tvTotalBalanceAmount, viewAnchor);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
