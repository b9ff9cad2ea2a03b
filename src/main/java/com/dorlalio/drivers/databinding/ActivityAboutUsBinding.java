/*
 * Wraps the about-us layout in a holder with typed references to its root LinearLayout and nine
 * named child views. The inflate overloads build the view tree and hand it to bind, while callers
 * that already have the view can call bind directly. bind looks each child up by ID in a fixed
 * order and builds the holder only once all nine are found, so every returned instance has all
 * fields filled; otherwise it throws and names the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.main.view.MineItemView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineItemView aboutUs;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MineItemView privacy;

  @NonNull
  public final MineItemView testConfig;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final TextView tvVersionDesc;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final MineItemView update;

  @NonNull
  public final MineItemView userAgreement;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull MineItemView aboutUs,
      @NonNull ImageView ivLogo, @NonNull MineItemView privacy, @NonNull MineItemView testConfig,
      @NonNull LinearLayout testLayout, @NonNull TextView tvVersionDesc,
      @NonNull TextView tvVersionName, @NonNull MineItemView update,
      @NonNull MineItemView userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.ivLogo = ivLogo;
    this.privacy = privacy;
    this.testConfig = testConfig;
    this.testLayout = testLayout;
    this.tvVersionDesc = tvVersionDesc;
    this.tvVersionName = tvVersionName;
    this.update = update;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards with addView, so the parent
    // only supplies layout parameters here. If attachToParent is true while parent is null, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried; the break leaves it at the failing ID. For example,
    // if ivLogo is absent, id still equals R.id.ivLogo when the throw below runs.
    int id;
    missingId: {
      id = R.id.aboutUs;
      MineItemView aboutUs = (MineItemView) rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.privacy;
      MineItemView privacy = (MineItemView) rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.testConfig;
      MineItemView testConfig = (MineItemView) rootView.findViewById(id);
      if (testConfig == null) {
        break missingId;
      }

      id = R.id.testLayout;
      LinearLayout testLayout = (LinearLayout) rootView.findViewById(id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.tvVersionDesc;
      TextView tvVersionDesc = (TextView) rootView.findViewById(id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = (TextView) rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.update;
      MineItemView update = (MineItemView) rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      MineItemView userAgreement = (MineItemView) rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUs, ivLogo, privacy,
          testConfig, testLayout, tvVersionDesc, tvVersionName, update, userAgreement);
    }
    // getResourceName turns the numeric ID into its readable resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
