/*
 * Holds typed references to the header layout, the arrow and header images and three
 * InformationItemView rows of the view_information_basic layout. inflate adds the layout's views
 * straight into a caller-supplied parent and then calls bind on that same parent, so the parent
 * becomes this binding's root. bind looks each view up by id in a fixed order and either builds
 * the binding from all six or throws, naming the first id it could not find.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.information.view.InformationItemView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class ViewInformationBasicBinding implements ViewBinding {
  /**
   * The view every lookup ran against; after inflate this is the caller's parent, not a view
   * created from the layout, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final InformationItemView tvMobile;

  @NonNull
  public final InformationItemView tvName;

  @NonNull
  public final InformationItemView tvPlate;

  private ViewInformationBasicBinding(@NonNull View rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivArrow,
      @NonNull RoundedImageView ivHeader, @NonNull InformationItemView tvMobile,
      @NonNull InformationItemView tvName, @NonNull InformationItemView tvPlate) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivArrow = ivArrow;
    this.ivHeader = ivHeader;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because LayoutInflater attaches nothing when the root is null,
    // which would leave bind with no tree to search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent and its return value is not
    // needed, because the lookups in bind run against parent itself.
    inflater.inflate(R.layout.view_information_basic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInformationBasicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups go headerLayout, ivArrow, ivHeader, tvMobile, tvName, tvPlate; if several are
    // absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      RoundedImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      InformationItemView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      InformationItemView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlate;
      InformationItemView tvPlate = rootView.findViewById(id);
      if (tvPlate == null) {
        break missingId;
      }

      return new ViewInformationBasicBinding(rootView, headerLayout, ivArrow, ivHeader, tvMobile,
          tvName, tvPlate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
