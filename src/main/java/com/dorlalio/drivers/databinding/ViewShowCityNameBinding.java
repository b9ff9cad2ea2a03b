/*
 * Binds the view_show_city_name layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It holds a TextView for the city name, a LinearLayout and three plain Views used
 * only through their View type. As in the other bindings, inflate builds the tree and bind
 * resolves each child by ID in field order, throwing with the first missing ID. getRoot returns
 * the ConstraintLayout itself.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewShowCityNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Typed as View, so bind accepts any widget class under this ID; only View methods are available
   * through this field.
   */
  @NonNull
  public final View orderProgressItemIndicator;

  @NonNull
  public final View orderProgressItemIndicatorLin1;

  @NonNull
  public final View orderProgressItemIndicatorLin2;

  private ViewShowCityNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName,
      @NonNull LinearLayout indicatorLayout, @NonNull View orderProgressItemIndicator,
      @NonNull View orderProgressItemIndicatorLin1, @NonNull View orderProgressItemIndicatorLin2) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.indicatorLayout = indicatorLayout;
    this.orderProgressItemIndicator = orderProgressItemIndicator;
    this.orderProgressItemIndicatorLin1 = orderProgressItemIndicatorLin1;
    this.orderProgressItemIndicatorLin2 = orderProgressItemIndicatorLin2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   * With false, the parent only shapes the root's layout params.
   */
  @NonNull
  public static ViewShowCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_show_city_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowCityNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If both orderProgressItemIndicatorLin1 and cityName are absent, the block breaks at
      // cityName and the exception names it, because later IDs are never checked.
      id = R.id.cityName;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.orderProgressItemIndicator;
      View orderProgressItemIndicator = rootView.findViewById(id);
      if (orderProgressItemIndicator == null) {
        break missingId;
      }

      id = R.id.orderProgressItemIndicatorLin1;
      View orderProgressItemIndicatorLin1 = rootView.findViewById(id);
      if (orderProgressItemIndicatorLin1 == null) {
        break missingId;
      }

      id = R.id.orderProgressItemIndicatorLin2;
      View orderProgressItemIndicatorLin2 = rootView.findViewById(id);
      if (orderProgressItemIndicatorLin2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given a root of
      // another class, even if all five children were found.
      return new ViewShowCityNameBinding((ConstraintLayout) rootView, cityName, indicatorLayout,
          orderProgressItemIndicator, orderProgressItemIndicatorLin1, orderProgressItemIndicatorLin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
