/*
 * Inflates the activity_information_manager layout and keeps typed references to its eighteen
 * child views. These include seven InformationItemViews, a RoundedImageView, a ConstraintLayout, a
 * RelativeLayout, a plain View, an ImageView and six TextViews. Both inflate overloads pass the
 * new root to bind, which looks up every child in a fixed order and builds the binding only when
 * all are present with their expected classes. The first absent view stops the lookups and throws
 * an exception naming its ID, so a layout change that drops or retypes any of these views fails at
 * bind time.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.information.view.InformationItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityInformationManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout basicInformationLayout;

  @NonNull
  public final InformationItemView itemAuthentication;

  @NonNull
  public final InformationItemView itemBank;

  /**
   * Declared as a TextView, unlike the InformationItemView fields around it, so bind needs a
   * TextView, or a subclass of it, under this ID.
   */
  @NonNull
  public final TextView itemCity;

  @NonNull
  public final InformationItemView itemGender;

  @NonNull
  public final InformationItemView itemMobile;

  @NonNull
  public final InformationItemView itemPassword;

  @NonNull
  public final InformationItemView itemPlate;

  @NonNull
  public final InformationItemView itemProfile;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the RoundedImageView class from the makeramen library, so the view under ivLogo must
   * be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final RelativeLayout regIDLayout;

  /**
   * Declared as a plain View, so bind accepts a view of any class with this ID. Only a missing
   * view can fail this lookup.
   */
  @NonNull
  public final View regIDLine;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView useText;

  private ActivityInformationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout basicInformationLayout,
      @NonNull InformationItemView itemAuthentication, @NonNull InformationItemView itemBank,
      @NonNull TextView itemCity, @NonNull InformationItemView itemGender,
      @NonNull InformationItemView itemMobile, @NonNull InformationItemView itemPassword,
      @NonNull InformationItemView itemPlate, @NonNull InformationItemView itemProfile,
      @NonNull ImageView ivArrow, @NonNull RoundedImageView ivLogo,
      @NonNull RelativeLayout regIDLayout, @NonNull View regIDLine, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvStation, @NonNull TextView tvStationName,
      @NonNull TextView useText) {
    this.rootView = rootView;
    this.basicInformationLayout = basicInformationLayout;
    this.itemAuthentication = itemAuthentication;
    this.itemBank = itemBank;
    this.itemCity = itemCity;
    this.itemGender = itemGender;
    this.itemMobile = itemMobile;
    this.itemPassword = itemPassword;
    this.itemPlate = itemPlate;
    this.itemProfile = itemProfile;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.regIDLayout = regIDLayout;
    this.regIDLine = regIDLine;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvStation = tvStation;
    this.tvStationName = tvStationName;
    this.useText = useText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so that root is this layout and not the parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_information_manager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationManagerBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so once a lookup fails it holds exactly that view's ID.
    int id;
    // The eighteen lookups run in field order, and a null from any of them breaks out here. Views
    // after the first missing one are never looked up or reported.
    missingId: {
      id = R.id.basicInformationLayout;
      // Assigning to a ConstraintLayout casts the result, so a view with this ID but of another
      // class throws ClassCastException rather than breaking out.
      ConstraintLayout basicInformationLayout = rootView.findViewById(id);
      if (basicInformationLayout == null) {
        break missingId;
      }

      id = R.id.itemAuthentication;
      InformationItemView itemAuthentication = rootView.findViewById(id);
      if (itemAuthentication == null) {
        break missingId;
      }

      id = R.id.itemBank;
      InformationItemView itemBank = rootView.findViewById(id);
      if (itemBank == null) {
        break missingId;
      }

      id = R.id.itemCity;
      // Only a null result breaks out, so a non-TextView under this ID fails with
      // ClassCastException at this assignment instead.
      TextView itemCity = rootView.findViewById(id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.itemGender;
      InformationItemView itemGender = rootView.findViewById(id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemMobile;
      InformationItemView itemMobile = rootView.findViewById(id);
      if (itemMobile == null) {
        break missingId;
      }

      id = R.id.itemPassword;
      InformationItemView itemPassword = rootView.findViewById(id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.itemPlate;
      InformationItemView itemPlate = rootView.findViewById(id);
      if (itemPlate == null) {
        break missingId;
      }

      id = R.id.itemProfile;
      InformationItemView itemProfile = rootView.findViewById(id);
      if (itemProfile == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      RoundedImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.regIDLayout;
      RelativeLayout regIDLayout = rootView.findViewById(id);
      if (regIDLayout == null) {
        break missingId;
      }

      id = R.id.regIDLine;
      // Because the target type is View, no cast can fail at this step.
      View regIDLine = rootView.findViewById(id);
      if (regIDLine == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStation;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.useText;
      TextView useText = rootView.findViewById(id);
      if (useText == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The root cast fails unless the layout's top view is a
      // LinearLayout.
      return new ActivityInformationManagerBinding((LinearLayout) rootView, basicInformationLayout,
          itemAuthentication, itemBank, itemCity, itemGender, itemMobile, itemPassword, itemPlate,
          itemProfile, ivArrow, ivLogo, regIDLayout, regIDLine, tvMobile, tvName, tvStation,
          tvStationName, useText);
    }
    // Example: with ivArrow missing, the first nine lookups pass, and id is R.id.ivArrow at the
    // break, so the message names ivArrow and not later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
