/*
 * Binds the view_statistics_header layout differently from the other bindings: the layout is
 * inflated directly into a caller-supplied parent, and the binding's root is that parent rather
 * than a view created here. bind then searches the whole parent for five LinearLayouts and nine
 * TextViews and keeps them in final fields. Because the root is typed as plain View, no cast is
 * made and bind works with any container class. A lookup returns the first match anywhere in the
 * parent's tree, so other views in the parent sharing these IDs can be picked up instead.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewStatisticsHeaderBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; getRoot returns it as
   * a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout abnormalLayout;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final LinearLayout negativeLayout;

  @NonNull
  public final LinearLayout onTimeLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final TextView tvCompleteRank;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvGoodRank;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTimeNum;

  @NonNull
  public final TextView tvUnLikeNum;

  @NonNull
  public final TextView tvUnnormalNum;

  private ViewStatisticsHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout abnormalLayout, @NonNull LinearLayout completeLayout,
      @NonNull LinearLayout negativeLayout, @NonNull LinearLayout onTimeLayout,
      @NonNull LinearLayout praiseLayout, @NonNull TextView tvCompleteRank,
      @NonNull TextView tvFinishNum, @NonNull TextView tvGoodNum, @NonNull TextView tvGoodRank,
      @NonNull TextView tvMonth, @NonNull TextView tvRanking, @NonNull TextView tvTimeNum,
      @NonNull TextView tvUnLikeNum, @NonNull TextView tvUnnormalNum) {
    this.rootView = rootView;
    this.abnormalLayout = abnormalLayout;
    this.completeLayout = completeLayout;
    this.negativeLayout = negativeLayout;
    this.onTimeLayout = onTimeLayout;
    this.praiseLayout = praiseLayout;
    this.tvCompleteRank = tvCompleteRank;
    this.tvFinishNum = tvFinishNum;
    this.tvGoodNum = tvGoodNum;
    this.tvGoodRank = tvGoodRank;
    this.tvMonth = tvMonth;
    this.tvRanking = tvRanking;
    this.tvTimeNum = tvTimeNum;
    this.tvUnLikeNum = tvUnLikeNum;
    this.tvUnnormalNum = tvUnnormalNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument LayoutInflater.inflate attaches the new views
   * to it immediately, and bind then runs on the parent itself.
   */
  @NonNull
  public static ViewStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before any inflation happens, instead
    // of failing later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored because, with a non-null root, this call returns that root,
    // which is already held as parent.
    inflater.inflate(R.layout.view_statistics_header, parent);
    // Because binding runs against parent rather than the inflated content alone, lookups also see
    // views the parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewStatisticsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // All fourteen IDs are required. One missing aborts the whole bind, so a layout that drops,
      // for example, tvGoodRank makes every caller throw.
      id = R.id.abnormalLayout;
      LinearLayout abnormalLayout = rootView.findViewById(id);
      if (abnormalLayout == null) {
        break missingId;
      }

      id = R.id.completeLayout;
      LinearLayout completeLayout = rootView.findViewById(id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.negativeLayout;
      LinearLayout negativeLayout = rootView.findViewById(id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.onTimeLayout;
      LinearLayout onTimeLayout = rootView.findViewById(id);
      if (onTimeLayout == null) {
        break missingId;
      }

      id = R.id.praiseLayout;
      LinearLayout praiseLayout = rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.tvCompleteRank;
      TextView tvCompleteRank = rootView.findViewById(id);
      if (tvCompleteRank == null) {
        break missingId;
      }

      id = R.id.tvFinishNum;
      TextView tvFinishNum = rootView.findViewById(id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tvGoodNum;
      TextView tvGoodNum = rootView.findViewById(id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tvGoodRank;
      TextView tvGoodRank = rootView.findViewById(id);
      if (tvGoodRank == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvTimeNum;
      TextView tvTimeNum = rootView.findViewById(id);
      if (tvTimeNum == null) {
        break missingId;
      }

      id = R.id.tvUnLikeNum;
      TextView tvUnLikeNum = rootView.findViewById(id);
      if (tvUnLikeNum == null) {
        break missingId;
      }

      id = R.id.tvUnnormalNum;
      TextView tvUnnormalNum = rootView.findViewById(id);
      if (tvUnnormalNum == null) {
        break missingId;
      }

      // rootView is passed as given. Unlike the other bindings there is no cast, so bind never
      // throws ClassCastException for the root.
      return new ViewStatisticsHeaderBinding(rootView, abnormalLayout, completeLayout,
          negativeLayout, onTimeLayout, praiseLayout, tvCompleteRank, tvFinishNum, tvGoodNum,
          tvGoodRank, tvMonth, tvRanking, tvTimeNum, tvUnLikeNum, tvUnnormalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
