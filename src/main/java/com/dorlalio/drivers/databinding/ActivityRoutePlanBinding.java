/*
 * Binds the activity_route_plan layout, whose root is a ConstraintLayout, to typed fields,
 * including a map view, a bottom panel and a nested title bar. inflate builds the tree and calls
 * bind, which checks ten ids in order and throws a NullPointerException for the first one missing.
 * The titleBar child is handed to BaseStatusBarBinding.bind as soon as it is found, so its own
 * required views are checked before the remaining ids here. The finished binding holds only final
 * references to these views and the root.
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
import com.dorlalio.drivers.module.route.view.MapBottomView;
import com.dorlalio.drivers.widget.map.CustomMapView;

public final class ActivityRoutePlanBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere, this root is a ConstraintLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final LinearLayout llNewOrderTips;

  @NonNull
  public final MapBottomView mapBottomView;

  @NonNull
  public final CustomMapView mapView;

  /**
   * Holds a nested binding rather than a view, so title bar children are reached through its
   * fields.
   */
  @NonNull
  public final BaseStatusBarBinding titleBar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendIcon;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTakeIcon;

  /**
   * Private; bind passes arguments in exactly this order, and with four TextView parameters in a
   * row a swap would compile but mix up the send and take views.
   */
  private ActivityRoutePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSummary, @NonNull ImageView ivNav,
      @NonNull LinearLayout llNewOrderTips, @NonNull MapBottomView mapBottomView,
      @NonNull CustomMapView mapView, @NonNull BaseStatusBarBinding titleBar,
      @NonNull TextView tvSend, @NonNull TextView tvSendIcon, @NonNull TextView tvTake,
      @NonNull TextView tvTakeIcon) {
    this.rootView = rootView;
    this.clSummary = clSummary;
    this.ivNav = ivNav;
    this.llNewOrderTips = llNewOrderTips;
    this.mapBottomView = mapBottomView;
    this.mapView = mapView;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
    this.tvSendIcon = tvSendIcon;
    this.tvTake = tvTake;
    this.tvTakeIcon = tvTakeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while false keeps the inflater from
    // attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_route_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clSummary;
      ConstraintLayout clSummary = rootView.findViewById(id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.ivNav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.llNewOrderTips;
      LinearLayout llNewOrderTips = rootView.findViewById(id);
      if (llNewOrderTips == null) {
        break missingId;
      }

      id = R.id.mapBottomView;
      MapBottomView mapBottomView = rootView.findViewById(id);
      if (mapBottomView == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The declared type decides the cast, so a view with this id but of another class throws
      // ClassCastException rather than counting as missing.
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because the binding needs only the container to hand on.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any view missing inside the title bar makes this nested bind throw with that view's id,
      // and tvSend through tvTakeIcon are then never checked.
      BaseStatusBarBinding binding_titleBar = BaseStatusBarBinding.bind(titleBar);

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendIcon;
      TextView tvSendIcon = rootView.findViewById(id);
      if (tvSendIcon == null) {
        break missingId;
      }

      id = R.id.tvTake;
      TextView tvTake = rootView.findViewById(id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tvTakeIcon;
      TextView tvTakeIcon = rootView.findViewById(id);
      if (tvTakeIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the nested bind succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRoutePlanBinding((ConstraintLayout) rootView, clSummary, ivNav,
          llNewOrderTips, mapBottomView, mapView, binding_titleBar, tvSend, tvSendIcon, tvTake,
          tvTakeIcon);
    }
    // Example: if every view through titleBar is found but tvSend is not, id holds R.id.tvSend,
    // the three views after it are skipped, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
