/*
 * Binds the button row of an order item, two LinearLayout containers and eight TextViews, whose
 * views are added straight into a caller-supplied parent. inflate places the layout inside parent
 * and binds against parent, which becomes the root. bind checks the ten ids in a fixed order,
 * throws on the first one that is absent, and otherwise fills the final public fields through the
 * private constructor.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewOrderItemBtnBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind. No cast is applied, so any View
   * holding all ten children works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final TextView tvArriveStore;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPickEd;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvSure;

  private ViewOrderItemBtnBinding(@NonNull View rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout feeLayout, @NonNull TextView tvArriveStore, @NonNull TextView tvContact,
      @NonNull TextView tvFee, @NonNull TextView tvMore, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPickEd, @NonNull TextView tvPickUp, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.feeLayout = feeLayout;
    this.tvArriveStore = tvArriveStore;
    this.tvContact = tvContact;
    this.tvFee = tvFee;
    this.tvMore = tvMore;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPickEd = tvPickEd;
    this.tvPickUp = tvPickUp;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views go directly into it. A null parent fails
    // here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // This two-argument form attaches to the non-null parent, so bottomLayout, feeLayout and the
    // text views become parent's children.
    inflater.inflate(R.layout.view_order_item_btn, parent);
    // bind searches parent, so a child already in parent with one of these ids may be picked up
    // instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderItemBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups go from bottomLayout to tvSure. A break leaves id on the failing id, so only the
    // first absent view in this order is reported.
    missingId: {
      id = R.id.bottomLayout;
      // If the id exists but names a view of another class, the generic findViewById throws
      // ClassCastException on this assignment instead of taking the missing-id path.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.feeLayout;
      LinearLayout feeLayout = rootView.findViewById(id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.tvArriveStore;
      TextView tvArriveStore = rootView.findViewById(id);
      if (tvArriveStore == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPickEd;
      TextView tvPickEd = rootView.findViewById(id);
      if (tvPickEd == null) {
        break missingId;
      }

      id = R.id.tvPickUp;
      TextView tvPickUp = rootView.findViewById(id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The arguments follow the same order as the
      // lookups.
      return new ViewOrderItemBtnBinding(rootView, bottomLayout, feeLayout, tvArriveStore,
          tvContact, tvFee, tvMore, tvOrderStatus, tvPickEd, tvPickUp, tvSure);
    }
    // For example, if tvPickEd is absent but every earlier view is present, the message ends with
    // its resource name in the form package:id/tvPickEd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
