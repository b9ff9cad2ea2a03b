/*
 * Binds the view_map_bottom layout by inflating its content into a caller-supplied parent and then
 * resolving twenty-one child views beneath that parent. inflate is the entry point when the views
 * do not exist yet, while bind alone suits a parent that already holds them. The parent serves as
 * the binding root. bind reports the first absent ID, in declaration order, through a
 * NullPointerException.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

/**
 * Instances come only from bind through the private constructor, after every lookup has succeeded,
 * so no view field is ever null and none can be reassigned.
 */
public final class ViewMapBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout abnormalLayout;

  @NonNull
  public final ConstraintLayout clGet;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Paired fields such as ivMessage/ivMessage2, ivPhone/ivPhone2, ivReCollect/ivReCollect2,
   * tvDistance/tvDistance2 and tvNo1/tvNo2 use separate IDs, and each one is looked up and
   * required on its own.
   */
  @NonNull
  public final ImageView ivMessage2;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhone2;

  @NonNull
  public final ImageView ivReCollect;

  @NonNull
  public final ImageView ivReCollect2;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvAbnormalOrder;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvNo1;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvViewOrder;

  private ViewMapBottomBinding(@NonNull View rootView, @NonNull LinearLayout abnormalLayout,
      @NonNull ConstraintLayout clGet, @NonNull ConstraintLayout clSend,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMessage, @NonNull ImageView ivMessage2,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPhone2, @NonNull ImageView ivReCollect,
      @NonNull ImageView ivReCollect2, @NonNull ImageView ivSwitch,
      @NonNull TextView tvAbnormalOrder, @NonNull TextView tvArriveTime, @NonNull TextView tvDistance,
      @NonNull TextView tvDistance2, @NonNull TextView tvNo1, @NonNull TextView tvNo2,
      @NonNull TextView tvStartTime, @NonNull TextView tvViewOrder) {
    this.rootView = rootView;
    this.abnormalLayout = abnormalLayout;
    this.clGet = clGet;
    this.clSend = clSend;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.ivLocation = ivLocation;
    this.ivMessage = ivMessage;
    this.ivMessage2 = ivMessage2;
    this.ivPhone = ivPhone;
    this.ivPhone2 = ivPhone2;
    this.ivReCollect = ivReCollect;
    this.ivReCollect2 = ivReCollect2;
    this.ivSwitch = ivSwitch;
    this.tvAbnormalOrder = tvAbnormalOrder;
    this.tvArriveTime = tvArriveTime;
    this.tvDistance = tvDistance;
    this.tvDistance2 = tvDistance2;
    this.tvNo1 = tvNo1;
    this.tvNo2 = tvNo2;
    this.tvStartTime = tvStartTime;
    this.tvViewOrder = tvViewOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", instead of inflating into
    // nothing.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the new views to parent at once. The
    // returned view is discarded because parent is what bind searches.
    inflater.inflate(R.layout.view_map_bottom, parent);
    // bind searches every descendant of parent, including children that were there before this
    // call, and findViewById returns the first view it meets with a given ID.
    return bind(parent);
  }

  @NonNull
  public static ViewMapBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned ahead of each lookup, so when a break exits the block it holds the ID that
    // failed; lookups after that one are skipped.
    missingId: {
      id = R.id.abnormalLayout;
      LinearLayout abnormalLayout = rootView.findViewById(id);
      if (abnormalLayout == null) {
        break missingId;
      }

      id = R.id.clGet;
      ConstraintLayout clGet = rootView.findViewById(id);
      if (clGet == null) {
        break missingId;
      }

      id = R.id.clSend;
      ConstraintLayout clSend = rootView.findViewById(id);
      if (clSend == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMessage2;
      ImageView ivMessage2 = rootView.findViewById(id);
      if (ivMessage2 == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivPhone2;
      ImageView ivPhone2 = rootView.findViewById(id);
      if (ivPhone2 == null) {
        break missingId;
      }

      id = R.id.ivReCollect;
      ImageView ivReCollect = rootView.findViewById(id);
      if (ivReCollect == null) {
        break missingId;
      }

      id = R.id.ivReCollect2;
      ImageView ivReCollect2 = rootView.findViewById(id);
      if (ivReCollect2 == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvAbnormalOrder;
      TextView tvAbnormalOrder = rootView.findViewById(id);
      if (tvAbnormalOrder == null) {
        break missingId;
      }

      id = R.id.tvArriveTime;
      TextView tvArriveTime = rootView.findViewById(id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistance2;
      TextView tvDistance2 = rootView.findViewById(id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tvNo1;
      TextView tvNo1 = rootView.findViewById(id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tvNo2;
      TextView tvNo2 = rootView.findViewById(id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvViewOrder;
      TextView tvViewOrder = rootView.findViewById(id);
      if (tvViewOrder == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded; rootView is passed uncast.
      return new ViewMapBottomBinding(rootView, abnormalLayout, clGet, clSend, contentFrame,
          contentLayout, ivLocation, ivMessage, ivMessage2, ivPhone, ivPhone2, ivReCollect,
          ivReCollect2, ivSwitch, tvAbnormalOrder, tvArriveTime, tvDistance, tvDistance2, tvNo1,
          tvNo2, tvStartTime, tvViewOrder);
    }
    // For example, a layout lacking tvNo2 passes the first eighteen lookups, leaves id at
    // R.id.tvNo2, and produces a message ending in package:id/tvNo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
