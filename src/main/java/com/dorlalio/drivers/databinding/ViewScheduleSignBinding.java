/*
 * Holds typed references to the eleven child views of the view_schedule_sign layout: an ImageView,
 * two LinearLayouts and eight TextViews, under a LinearLayout root. Creation always ends in bind.
 * The two inflate overloads build the tree from the layout resource and pass its root on, while
 * bind can also wrap a tree built elsewhere. bind resolves every ID before the constructor runs,
 * so an instance exists only when all eleven views were found.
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

public final class ViewScheduleSignBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout outLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOutAddress;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvOutTips;

  @NonNull
  public final TextView tvSignAddress;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTips;

  private ViewScheduleSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout outLayout,
      @NonNull TextView tvEndTime, @NonNull TextView tvOutAddress, @NonNull TextView tvOutTime,
      @NonNull TextView tvOutTips, @NonNull TextView tvSignAddress, @NonNull TextView tvSignTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTips) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.locationLayout = locationLayout;
    this.outLayout = outLayout;
    this.tvEndTime = tvEndTime;
    this.tvOutAddress = tvOutAddress;
    this.tvOutTime = tvOutTime;
    this.tvOutTips = tvOutTips;
    this.tvSignAddress = tvSignAddress;
    this.tvSignTime = tvSignTime;
    this.tvStartTime = tvStartTime;
    this.tvStartTips = tvStartTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no layout params are created from the root element's layout
   * attributes and nothing is attached; the caller adds the returned root itself.
   */
  @NonNull
  public static ViewScheduleSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params for that parent type.
   * Attaching is done afterwards with addView, and only when attachToParent is true, which then
   * requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ViewScheduleSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_schedule_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. A view found under an ID but of a different
   * class fails with ClassCastException when it is assigned to the typed local.
   */
  @NonNull
  public static ViewScheduleSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so if both ivLine and tvStartTips are absent, the
      // message names ivLine.
      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.outLayout;
      LinearLayout outLayout = rootView.findViewById(id);
      if (outLayout == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvOutAddress;
      TextView tvOutAddress = rootView.findViewById(id);
      if (tvOutAddress == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      TextView tvOutTime = rootView.findViewById(id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tvOutTips;
      TextView tvOutTips = rootView.findViewById(id);
      if (tvOutTips == null) {
        break missingId;
      }

      id = R.id.tvSignAddress;
      TextView tvSignAddress = rootView.findViewById(id);
      if (tvSignAddress == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTips;
      TextView tvStartTips = rootView.findViewById(id);
      if (tvStartTips == null) {
        break missingId;
      }

      return new ViewScheduleSignBinding((LinearLayout) rootView, ivLine, locationLayout, outLayout,
          tvEndTime, tvOutAddress, tvOutTime, tvOutTips, tvSignAddress, tvSignTime, tvStartTime,
          tvStartTips);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the failure message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
