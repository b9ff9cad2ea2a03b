/*
 * Gives typed fields for the seven views in the dialog_region_select layout: three CityNameView
 * instances, a RecyclerView, a tips label and cancel and confirm texts. inflate builds the tree
 * from the layout resource and hands its root to bind. bind resolves each field by ID in
 * declaration order and stops at the first ID it cannot find, throwing with that ID's resource
 * name. The root must be a LinearLayout, because bind casts it to one.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.login.view.CityNameView;

public final class DialogRegionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CityNameView comes from com.dorlalio.drivers.module.login.view; three separate IDs resolve to
   * three separate instances of it.
   */
  @NonNull
  public final CityNameView cityView;

  @NonNull
  public final CityNameView countryView;

  @NonNull
  public final CityNameView provinceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogRegionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CityNameView cityView, @NonNull CityNameView countryView,
      @NonNull CityNameView provinceView, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectTips, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.countryView = countryView;
    this.provinceView = provinceView;
    this.recyclerView = recyclerView;
    this.selectTips = selectTips;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; attaching happens only through the addView
    // call below when the caller requests it.
    View root = inflater.inflate(R.layout.dialog_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionSelectBinding bind(@NonNull View rootView) {
    // Updated before every findViewById, so the failure path can name the ID that returned null.
    int id;
    missingId: {
      id = R.id.cityView;
      // findViewById is generic, so the assignment fixes the expected class; a view of another
      // class under this ID throws ClassCastException here rather than taking the missing-ID path.
      CityNameView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.countryView;
      CityNameView countryView = rootView.findViewById(id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.provinceView;
      CityNameView provinceView = rootView.findViewById(id);
      if (provinceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTips;
      TextView selectTips = rootView.findViewById(id);
      if (selectTips == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Every one of the seven lookups returned non-null.
      return new DialogRegionSelectBinding((LinearLayout) rootView, cityView, countryView,
          provinceView, recyclerView, selectTips, tvCancel, tvConfirm);
    }
    // Lookup order is cityView, countryView, provinceView, recyclerView, selectTips, tvCancel,
    // tvConfirm; with several absent, the earliest in that order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
