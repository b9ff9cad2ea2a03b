/*
 * Binds the view_team_header layout: a LinearLayout root with an ImageView, a nested LinearLayout
 * and three TextViews. The inflate overloads create the tree and delegate to bind, which finds the
 * five children by ID. bind throws naming the first one that is absent; otherwise it wraps them in
 * an instance whose fields never change.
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

public final class ViewTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final LinearLayout leaderLayout;

  @NonNull
  public final TextView tvTeamMobile;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNumber;

  private ViewTeamHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMobile,
      @NonNull LinearLayout leaderLayout, @NonNull TextView tvTeamMobile,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNumber) {
    this.rootView = rootView;
    this.ivMobile = ivMobile;
    this.leaderLayout = leaderLayout;
    this.tvTeamMobile = tvTeamMobile;
    this.tvTeamName = tvTeamName;
    this.tvTeamNumber = tvTeamNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent; the caller is responsible for adding getRoot() to a
   * container.
   */
  @NonNull
  public static ViewTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the call returns the new root. Adding it with
    // addView afterwards keeps the returned view and the bound view the same object.
    View root = inflater.inflate(R.layout.view_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so later IDs such as tvTeamNumber are not checked once
      // ivMobile is missing.
      id = R.id.ivMobile;
      ImageView ivMobile = rootView.findViewById(id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.leaderLayout;
      LinearLayout leaderLayout = rootView.findViewById(id);
      if (leaderLayout == null) {
        break missingId;
      }

      id = R.id.tvTeamMobile;
      TextView tvTeamMobile = rootView.findViewById(id);
      if (tvTeamMobile == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNumber;
      TextView tvTeamNumber = rootView.findViewById(id);
      if (tvTeamNumber == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ViewTeamHeaderBinding((LinearLayout) rootView, ivMobile, leaderLayout,
          tvTeamMobile, tvTeamName, tvTeamNumber);
    }
    // Converts the numeric ID held in id to its resource name, so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
