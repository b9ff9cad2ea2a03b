/*
 * Binds the view_main_menu layout, whose content inflate adds straight into a caller-supplied
 * parent before calling bind on that same parent. The parent therefore becomes the root returned
 * by getRoot. bind resolves eighteen child views by ID in declaration order and throws a
 * NullPointerException naming the first one absent. The views found are held in final fields.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

/**
 * Instances come only from bind through the private constructor, after every lookup has succeeded,
 * so no view field of a binding is ever null.
 */
public final class ViewMainMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Shares its ID name with the main bar binding's ivStatus; each binding resolves it only within
   * its own root.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView mainMenuAbout;

  @NonNull
  public final TextView mainMenuBalanceCharge;

  @NonNull
  public final TextView mainMenuCashChecking;

  @NonNull
  public final RoundedImageView mainMenuHeader;

  @NonNull
  public final ImageView mainMenuHeaderArrow;

  @NonNull
  public final TextView mainMenuMessage;

  @NonNull
  public final TextView mainMenuNickName;

  @NonNull
  public final TextView mainMenuPayslip;

  @NonNull
  public final TextView mainMenuPhone;

  @NonNull
  public final TextView mainMenuRole;

  @NonNull
  public final TextView mainMenuSettings;

  @NonNull
  public final TextView mainMenuTeam;

  @NonNull
  public final TextView mainMenuViolation;

  @NonNull
  public final TextView tvOrderStatistics;

  @NonNull
  public final TextView tvRiderAssessment;

  private ViewMainMenuBinding(@NonNull View rootView, @NonNull TextView contactUs,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivStatus,
      @NonNull TextView mainMenuAbout, @NonNull TextView mainMenuBalanceCharge,
      @NonNull TextView mainMenuCashChecking, @NonNull RoundedImageView mainMenuHeader,
      @NonNull ImageView mainMenuHeaderArrow, @NonNull TextView mainMenuMessage,
      @NonNull TextView mainMenuNickName, @NonNull TextView mainMenuPayslip,
      @NonNull TextView mainMenuPhone, @NonNull TextView mainMenuRole,
      @NonNull TextView mainMenuSettings, @NonNull TextView mainMenuTeam,
      @NonNull TextView mainMenuViolation, @NonNull TextView tvOrderStatistics,
      @NonNull TextView tvRiderAssessment) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.headerLayout = headerLayout;
    this.ivStatus = ivStatus;
    this.mainMenuAbout = mainMenuAbout;
    this.mainMenuBalanceCharge = mainMenuBalanceCharge;
    this.mainMenuCashChecking = mainMenuCashChecking;
    this.mainMenuHeader = mainMenuHeader;
    this.mainMenuHeaderArrow = mainMenuHeaderArrow;
    this.mainMenuMessage = mainMenuMessage;
    this.mainMenuNickName = mainMenuNickName;
    this.mainMenuPayslip = mainMenuPayslip;
    this.mainMenuPhone = mainMenuPhone;
    this.mainMenuRole = mainMenuRole;
    this.mainMenuSettings = mainMenuSettings;
    this.mainMenuTeam = mainMenuTeam;
    this.mainMenuViolation = mainMenuViolation;
    this.tvOrderStatistics = tvOrderStatistics;
    this.tvRiderAssessment = tvRiderAssessment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before any inflation, so a null parent fails with a NullPointerException whose
    // message is "parent".
    Objects.requireNonNull(parent, "parent");
    // This inflate overload with a non-null root attaches the inflated content to parent
    // immediately. Its return value is not kept because bind works from parent.
    inflater.inflate(R.layout.view_main_menu, parent);
    // Lookups cover every descendant of parent, not only the views just inflated, and findViewById
    // returns the first match it meets.
    return bind(parent);
  }

  @NonNull
  public static ViewMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break leaves it on the missing view. The order
    // below is also the order in which absence is checked and reported.
    missingId: {
      id = R.id.contactUs;
      TextView contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.mainMenuAbout;
      TextView mainMenuAbout = rootView.findViewById(id);
      if (mainMenuAbout == null) {
        break missingId;
      }

      id = R.id.mainMenuBalanceCharge;
      TextView mainMenuBalanceCharge = rootView.findViewById(id);
      if (mainMenuBalanceCharge == null) {
        break missingId;
      }

      id = R.id.mainMenuCashChecking;
      TextView mainMenuCashChecking = rootView.findViewById(id);
      if (mainMenuCashChecking == null) {
        break missingId;
      }

      id = R.id.mainMenuHeader;
      // The lookup's implicit cast to RoundedImageView throws ClassCastException if the view under
      // this ID has another class, such as a plain ImageView.
      RoundedImageView mainMenuHeader = rootView.findViewById(id);
      if (mainMenuHeader == null) {
        break missingId;
      }

      id = R.id.mainMenuHeaderArrow;
      ImageView mainMenuHeaderArrow = rootView.findViewById(id);
      if (mainMenuHeaderArrow == null) {
        break missingId;
      }

      id = R.id.mainMenuMessage;
      TextView mainMenuMessage = rootView.findViewById(id);
      if (mainMenuMessage == null) {
        break missingId;
      }

      id = R.id.mainMenuNickName;
      TextView mainMenuNickName = rootView.findViewById(id);
      if (mainMenuNickName == null) {
        break missingId;
      }

      id = R.id.mainMenuPayslip;
      TextView mainMenuPayslip = rootView.findViewById(id);
      if (mainMenuPayslip == null) {
        break missingId;
      }

      id = R.id.mainMenuPhone;
      TextView mainMenuPhone = rootView.findViewById(id);
      if (mainMenuPhone == null) {
        break missingId;
      }

      id = R.id.mainMenuRole;
      TextView mainMenuRole = rootView.findViewById(id);
      if (mainMenuRole == null) {
        break missingId;
      }

      id = R.id.mainMenuSettings;
      TextView mainMenuSettings = rootView.findViewById(id);
      if (mainMenuSettings == null) {
        break missingId;
      }

      id = R.id.mainMenuTeam;
      TextView mainMenuTeam = rootView.findViewById(id);
      if (mainMenuTeam == null) {
        break missingId;
      }

      id = R.id.mainMenuViolation;
      TextView mainMenuViolation = rootView.findViewById(id);
      if (mainMenuViolation == null) {
        break missingId;
      }

      id = R.id.tvOrderStatistics;
      TextView tvOrderStatistics = rootView.findViewById(id);
      if (tvOrderStatistics == null) {
        break missingId;
      }

      id = R.id.tvRiderAssessment;
      TextView tvRiderAssessment = rootView.findViewById(id);
      if (tvRiderAssessment == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the binding root may be any View that contains all
      // eighteen IDs.
      return new ViewMainMenuBinding(rootView, contactUs, headerLayout, ivStatus, mainMenuAbout,
          mainMenuBalanceCharge, mainMenuCashChecking, mainMenuHeader, mainMenuHeaderArrow,
          mainMenuMessage, mainMenuNickName, mainMenuPayslip, mainMenuPhone, mainMenuRole,
          mainMenuSettings, mainMenuTeam, mainMenuViolation, tvOrderStatistics, tvRiderAssessment);
    }
    // Example: if only tvRiderAssessment is missing, seventeen lookups pass, id stays
    // R.id.tvRiderAssessment, and the exception text ends with package:id/tvRiderAssessment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
