/*
 * Binds the navigation location layout: a CustomMapView, a TextView, an ImageView and a
 * FrameLayout under a LinearLayout root. inflate loads R.layout.activity_navigation_location and
 * passes the root to bind. bind checks the four children in order and builds the binding only if
 * all are present; otherwise it throws, naming the first absent id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.widget.map.CustomMapView;

public final class ActivityNavigationLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final TextView navigationAddress;

  @NonNull
  public final ImageView navigationBtn;

  @NonNull
  public final FrameLayout navigationBtnLayout;

  private ActivityNavigationLocationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMapView mapView, @NonNull TextView navigationAddress,
      @NonNull ImageView navigationBtn, @NonNull FrameLayout navigationBtnLayout) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.navigationAddress = navigationAddress;
    this.navigationBtn = navigationBtn;
    this.navigationBtnLayout = navigationBtnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_navigation_location, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      // The map view is checked first, so a layout lacking it reports mapView even if later
      // children are also missing.
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigationAddress;
      TextView navigationAddress = rootView.findViewById(id);
      if (navigationAddress == null) {
        break missingId;
      }

      id = R.id.navigationBtn;
      ImageView navigationBtn = rootView.findViewById(id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.navigationBtnLayout;
      FrameLayout navigationBtnLayout = rootView.findViewById(id);
      if (navigationBtnLayout == null) {
        break missingId;
      }

      // Every child is non-null at this point, matching the @NonNull fields; the cast requires a
      // LinearLayout root.
      return new ActivityNavigationLocationBinding((LinearLayout) rootView, mapView,
          navigationAddress, navigationBtn, navigationBtnLayout);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
