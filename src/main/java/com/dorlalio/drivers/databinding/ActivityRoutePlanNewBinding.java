/*
 * Binds the route-plan layout's views to typed final fields, so callers reach them without looking
 * them up again. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind resolves all ten required ids under the root and wraps the
 * status-bar child in its own BaseStatusBarBinding. It builds an instance only when every view is
 * found, and otherwise throws naming the first id it could not find.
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

public final class ActivityRoutePlanNewBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable from outside only through getRoot.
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
   * Holds the nested binding of the included status bar rather than a raw view, so its children
   * are reached through that binding.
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
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityRoutePlanNewBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes no parent, so the root gets no container layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityRoutePlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params suited to it, but never lets the
   * inflater attach it. It adds the view itself when attachToParent is set, so a true flag needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityRoutePlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutePlanNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return. id still holds that
    // lookup's resource id for the message below.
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
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because only its children are bound. BaseStatusBarBinding.bind
      // then does its own lookups and can throw before the ids after it are checked.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRoutePlanNewBinding((ConstraintLayout) rootView, clSummary, ivNav,
          llNewOrderTips, mapBottomView, mapView, binding_titleBar, tvSend, tvSendIcon, tvTake,
          tvTakeIcon);
    }
    // Turns the numeric id into its resource name, in the form package:id/tvSend, so the exception
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
