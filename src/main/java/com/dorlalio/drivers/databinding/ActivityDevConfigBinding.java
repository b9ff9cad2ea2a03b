/*
 * Wraps the dev-config layout in a holder with its root LinearLayout, a SwitchMaterial toggle and
 * a save TextView. inflate builds the tree and delegates to bind. bind looks up the switch first
 * and then the save view, and returns the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityDevConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial devConfig;

  @NonNull
  public final TextView devConfigSave;

  private ActivityDevConfigBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial devConfig, @NonNull TextView devConfigSave) {
    this.rootView = rootView;
    this.devConfig = devConfig;
    this.devConfigSave = devConfigSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so requesting it with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dev_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevConfigBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID, so a missing save view leaves it at R.id.devConfigSave for
    // the error message.
    int id;
    missingId: {
      id = R.id.devConfig;
      SwitchMaterial devConfig = (SwitchMaterial) rootView.findViewById(id);
      if (devConfig == null) {
        break missingId;
      }

      id = R.id.devConfigSave;
      TextView devConfigSave = (TextView) rootView.findViewById(id);
      if (devConfigSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityDevConfigBinding((LinearLayout) rootView, devConfig, devConfigSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
