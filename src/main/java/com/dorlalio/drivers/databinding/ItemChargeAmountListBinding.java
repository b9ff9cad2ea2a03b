/*
 * Binds the item_charge_amount_list layout, rooted in a ConstraintLayout, to a LinearLayoutCompat
 * and two TextViews. inflate builds the tree and delegates to bind, which looks up llContent,
 * tvAmount and tvRedpacket in that order and throws for the first one missing.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ItemChargeAmountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRedpacket;

  private ItemChargeAmountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvAmount,
      @NonNull TextView tvRedpacket) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvAmount = tvAmount;
    this.tvRedpacket = tvRedpacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeAmountListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root with no layout parameters generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeAmountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; the root is added afterwards when the flag is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_charge_amount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeAmountListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, which is reported below.
    int id;
    // id records the lookup in progress, so a break reports that ID; for example, a missing
    // llContent stops binding before tvAmount is searched.
    missingId: {
      id = R.id.llContent;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvRedpacket;
      TextView tvRedpacket = rootView.findViewById(id);
      if (tvRedpacket == null) {
        break missingId;
      }

      // Every lookup has succeeded here; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemChargeAmountListBinding((ConstraintLayout) rootView, llContent, tvAmount,
          tvRedpacket);
    }
    // Turns the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
