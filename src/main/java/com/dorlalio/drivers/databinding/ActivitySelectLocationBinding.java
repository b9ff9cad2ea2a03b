/*
 * Binds the location-picking layout's ten views under a ConstraintLayout root to typed final
 * fields. Both inflate overloads inflate the layout and then call bind, which a caller can also
 * use on an existing root. bind checks each id in turn and binds the included status bar through
 * BaseStatusBarBinding. It builds the instance only when every view resolves, and otherwise throws
 * an exception naming the first absent id.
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
import com.dorlalio.drivers.module.location.search.LocationSearchView;
import com.dorlalio.drivers.widget.map.CustomMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Typed as FloatingActionButton, so the layout view carrying this id must be one for bind's
   * lookup to cast.
   */
  @NonNull
  public final FloatingActionButton ivRelocation;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final LocationSearchView searchView;

  /**
   * Nested binding for the included status bar; its own views are reached through this object.
   */
  @NonNull
  public final BaseStatusBarBinding titleBar;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvSearch;

  /**
   * Kept as a plain View because no subclass-specific API is needed, so any view type with this id
   * is accepted.
   */
  @NonNull
  public final View viewDot;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first.
   */
  private ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivIndicator,
      @NonNull FloatingActionButton ivRelocation, @NonNull LinearLayout llHeader,
      @NonNull CustomMapView mapView, @NonNull LocationSearchView searchView,
      @NonNull BaseStatusBarBinding titleBar, @NonNull TextView tvCurrentLocation,
      @NonNull TextView tvSearch, @NonNull View viewDot) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIndicator = ivIndicator;
    this.ivRelocation = ivRelocation;
    this.llHeader = llHeader;
    this.mapView = mapView;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvSearch = tvSearch;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added with
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any lookup that finds nothing breaks out here with id set to that lookup's resource id.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivRelocation;
      FloatingActionButton ivRelocation = rootView.findViewById(id);
      if (ivRelocation == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mapView;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LocationSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // A found view is then bound by BaseStatusBarBinding.bind. That call does further lookups
      // and may throw before tvCurrentLocation and the later ids are checked.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      BaseStatusBarBinding binding_titleBar = BaseStatusBarBinding.bind(titleBar);

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException.
      return new ActivitySelectLocationBinding((ConstraintLayout) rootView, btnConfirm, ivIndicator,
          ivRelocation, llHeader, mapView, searchView, binding_titleBar, tvCurrentLocation,
          tvSearch, viewDot);
    }
    // Gives the resource name, for example package:id/searchView, so the error points at the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
