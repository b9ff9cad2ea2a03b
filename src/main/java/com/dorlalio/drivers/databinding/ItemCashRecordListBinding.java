/*
 * Binds the item_cash_record_list layout, with a LinearLayout root, to six TextViews. inflate
 * creates the tree, optionally adds it to a parent, and hands it to bind. bind requires every
 * TextView ID and checks them in declaration order, throwing for the first one absent; a returned
 * binding therefore has no null fields.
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

public final class ItemCashRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTimeData;

  @NonNull
  public final TextView tvTimeDate1;

  @NonNull
  public final TextView tvTotal;

  private ItemCashRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeliver,
      @NonNull TextView tvLost, @NonNull TextView tvOrderNo, @NonNull TextView tvTimeData,
      @NonNull TextView tvTimeDate1, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvDeliver = tvDeliver;
    this.tvLost = tvLost;
    this.tvOrderNo = tvOrderNo;
    this.tvTimeData = tvTimeData;
    this.tvTimeDate1 = tvTimeDate1;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout parameters for the root; with
    // attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_cash_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is reported below.
    int id;
    // Because id changes before each search, the reported ID is the first gap in the order
    // tvDeliver, tvLost, tvOrderNo, tvTimeData, tvTimeDate1, tvTotal; for example, if tvOrderNo
    // and tvTotal are both missing, only tvOrderNo appears in the message.
    missingId: {
      id = R.id.tvDeliver;
      TextView tvDeliver = rootView.findViewById(id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tvLost;
      TextView tvLost = rootView.findViewById(id);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvTimeData;
      TextView tvTimeData = rootView.findViewById(id);
      if (tvTimeData == null) {
        break missingId;
      }

      id = R.id.tvTimeDate1;
      TextView tvTimeDate1 = rootView.findViewById(id);
      if (tvTimeDate1 == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemCashRecordListBinding((LinearLayout) rootView, tvDeliver, tvLost, tvOrderNo,
          tvTimeData, tvTimeDate1, tvTotal);
    }
    // Runs only after a break, with id still set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
