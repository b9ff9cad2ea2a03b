/*
 * Binds the settings layout's thirteen views, rooted in a LinearLayoutCompat, to typed final
 * fields. The inflate overloads create the view tree and hand it to bind, which can also bind a
 * root the caller already holds. bind looks up every id in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws an exception naming the first id it
 * failed to find, so an absent view surfaces at bind time rather than later as a null field.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.widget.SettingLinearItemView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type matches the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as SwitchMaterial, so the layout must put this id on that class or a subclass of it.
   */
  @NonNull
  public final SwitchMaterial ivVibratorSwitch;

  @NonNull
  public final ConstraintLayout llPermissionSetting;

  @NonNull
  public final SettingLinearItemView slvDestroy;

  @NonNull
  public final SettingLinearItemView slvLanguage;

  @NonNull
  public final SettingLinearItemView slvNotification;

  /**
   * Declared as ConstraintLayout, unlike the SettingLinearItemView fields beside it, so bind casts
   * this id to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout slvNotificationSettings;

  @NonNull
  public final SettingLinearItemView slvVersion;

  @NonNull
  public final SettingLinearItemView slvWorkStatus;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPermissionSet;

  @NonNull
  public final TextView tvPermissionTitle1;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so each instance comes from bind with all thirteen views already confirmed non-null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial ivVibratorSwitch, @NonNull ConstraintLayout llPermissionSetting,
      @NonNull SettingLinearItemView slvDestroy, @NonNull SettingLinearItemView slvLanguage,
      @NonNull SettingLinearItemView slvNotification,
      @NonNull ConstraintLayout slvNotificationSettings,
      @NonNull SettingLinearItemView slvVersion, @NonNull SettingLinearItemView slvWorkStatus,
      @NonNull TextView tvLogout, @NonNull TextView tvPermissionSet,
      @NonNull TextView tvPermissionTitle1, @NonNull TextView tvSet, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivVibratorSwitch = ivVibratorSwitch;
    this.llPermissionSetting = llPermissionSetting;
    this.slvDestroy = slvDestroy;
    this.slvLanguage = slvLanguage;
    this.slvNotification = slvNotification;
    this.slvNotificationSettings = slvNotificationSettings;
    this.slvVersion = slvVersion;
    this.slvWorkStatus = slvWorkStatus;
    this.tvLogout = tvLogout;
    this.tvPermissionSet = tvPermissionSet;
    this.tvPermissionTitle1 = tvPermissionTitle1;
    this.tvSet = tvSet;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching by delegating to the three-argument form.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching is done by addView afterwards, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block and reaches the throw with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.ivVibratorSwitch;
      // The declared type decides the cast done by the generic findViewById, so a view of another
      // class with this id throws ClassCastException instead of the missing-view error.
      SwitchMaterial ivVibratorSwitch = rootView.findViewById(id);
      if (ivVibratorSwitch == null) {
        break missingId;
      }

      id = R.id.llPermissionSetting;
      ConstraintLayout llPermissionSetting = rootView.findViewById(id);
      if (llPermissionSetting == null) {
        break missingId;
      }

      id = R.id.slvDestroy;
      SettingLinearItemView slvDestroy = rootView.findViewById(id);
      if (slvDestroy == null) {
        break missingId;
      }

      id = R.id.slvLanguage;
      SettingLinearItemView slvLanguage = rootView.findViewById(id);
      if (slvLanguage == null) {
        break missingId;
      }

      id = R.id.slvNotification;
      SettingLinearItemView slvNotification = rootView.findViewById(id);
      if (slvNotification == null) {
        break missingId;
      }

      id = R.id.slvNotificationSettings;
      ConstraintLayout slvNotificationSettings = rootView.findViewById(id);
      if (slvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.slvVersion;
      SettingLinearItemView slvVersion = rootView.findViewById(id);
      if (slvVersion == null) {
        break missingId;
      }

      id = R.id.slvWorkStatus;
      SettingLinearItemView slvWorkStatus = rootView.findViewById(id);
      if (slvWorkStatus == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPermissionSet;
      TextView tvPermissionSet = rootView.findViewById(id);
      if (tvPermissionSet == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle1;
      TextView tvPermissionTitle1 = rootView.findViewById(id);
      if (tvPermissionTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, ivVibratorSwitch,
          llPermissionSetting, slvDestroy, slvLanguage, slvNotification, slvNotificationSettings,
          slvVersion, slvWorkStatus, tvLogout, tvPermissionSet, tvPermissionTitle1, tvSet,
          tvTitle1);
    }
    // getResourceName maps the id to a name such as package:id/tvLogout for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
