/*
 * Wraps the team item layout's root LinearLayout and eighteen of its descendant views, each found
 * once by ID, so callers can fill an item without repeated lookups. Both inflate overloads build
 * the tree from R.layout.view_team_item and pass its root to bind. bind resolves every child in a
 * fixed order and either returns a complete binding or throws, naming the first ID it could not
 * find. All fields are final and set only by the private constructor, so a constructed binding
 * never holds a null view.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewTeamItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view below is assigned only after bind has seen a non-null findViewById result
   * for it.
   */
  @NonNull
  public final LinearLayout commontLayout;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RoundedImageView ivMember;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout riderIdLayout;

  @NonNull
  public final RelativeLayout roleLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView tvAbnormalNum;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvRiderId;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after it has checked every argument, so the constructor stores them
   * without further checks.
   */
  private ViewTeamItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commontLayout,
      @NonNull ConstraintLayout constraintRoot, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout infoLayout, @NonNull RoundedImageView ivMember,
      @NonNull ImageView ivStatus, @NonNull LinearLayout riderIdLayout,
      @NonNull RelativeLayout roleLayout, @NonNull LinearLayout statusLayout,
      @NonNull TextView tvAbnormalNum, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFinishNum, @NonNull TextView tvNum, @NonNull TextView tvPlateNumber,
      @NonNull TextView tvRiderId, @NonNull TextView tvRiderName, @NonNull TextView tvRole,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.commontLayout = commontLayout;
    this.constraintRoot = constraintRoot;
    this.contentFrame = contentFrame;
    this.infoLayout = infoLayout;
    this.ivMember = ivMember;
    this.ivStatus = ivStatus;
    this.riderIdLayout = riderIdLayout;
    this.roleLayout = roleLayout;
    this.statusLayout = statusLayout;
    this.tvAbnormalNum = tvAbnormalNum;
    this.tvCreateTime = tvCreateTime;
    this.tvFinishNum = tvFinishNum;
    this.tvNum = tvNum;
    this.tvPlateNumber = tvPlateNumber;
    this.tvRiderId = tvRiderId;
    this.tvRiderName = tvRiderName;
    this.tvRole = tvRole;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the exact view given to bind; after inflate that is the layout's own root, never the
   * parent ViewGroup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached; the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView, so
   * attaching requires a non-null parent.
   */
  @NonNull
  public static ViewTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply LayoutParams for the root, while false makes inflate return
    // the layout root instead of parent; bind needs that root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.view_team_item, parent, false);
    if (attachToParent) {
      // Attaching before bind does not change the lookups, because bind searches only the subtree
      // of root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, and findViewById also tests the view itself;
   * if the root is not a LinearLayout, the cast throws ClassCastException, but only after all
   * eighteen lookups succeed.
   */
  @NonNull
  public static ViewTeamItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view: if
    // commontLayout and constraintRoot are found but contentFrame is not, id is R.id.contentFrame
    // and the message reports it.
    missingId: {
      id = R.id.commontLayout;
      LinearLayout commontLayout = rootView.findViewById(id);
      if (commontLayout == null) {
        break missingId;
      }

      id = R.id.constraintRoot;
      ConstraintLayout constraintRoot = rootView.findViewById(id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivMember;
      RoundedImageView ivMember = rootView.findViewById(id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.riderIdLayout;
      LinearLayout riderIdLayout = rootView.findViewById(id);
      if (riderIdLayout == null) {
        break missingId;
      }

      id = R.id.roleLayout;
      RelativeLayout roleLayout = rootView.findViewById(id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvAbnormalNum;
      TextView tvAbnormalNum = rootView.findViewById(id);
      if (tvAbnormalNum == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvFinishNum;
      TextView tvFinishNum = rootView.findViewById(id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvRiderId;
      TextView tvRiderId = rootView.findViewById(id);
      if (tvRiderId == null) {
        break missingId;
      }

      id = R.id.tvRiderName;
      TextView tvRiderName = rootView.findViewById(id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded at this point, so the cast on rootView is the only
      // step left that can fail.
      return new ViewTeamItemBinding((LinearLayout) rootView, commontLayout, constraintRoot,
          contentFrame, infoLayout, ivMember, ivStatus, riderIdLayout, roleLayout, statusLayout,
          tvAbnormalNum, tvCreateTime, tvFinishNum, tvNum, tvPlateNumber, tvRiderId, tvRiderName,
          tvRole, tvStatus);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message; the
    // failure is raised as a NullPointerException, not a different exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
