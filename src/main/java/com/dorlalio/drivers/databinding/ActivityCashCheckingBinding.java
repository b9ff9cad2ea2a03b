/*
 * Wraps the cash-checking layout in a holder with its root LinearLayout and seventeen child views,
 * including an app bar, a status view, a refresh layout, a RecyclerView and several text labels.
 * Callers use inflate, which builds the tree and passes it to bind, or call bind on an existing
 * view. bind fetches the children by ID in a fixed order and builds the holder only after every
 * lookup succeeds. The first lookup that returns null ends the search, and the method throws with
 * that view's resource name.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCashCheckingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Held as a Space widget, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCashTotal;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvDeliverAmount;

  @NonNull
  public final TextView tvLossTotal;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvSelectStation;

  @NonNull
  public final TextView tvTitleLoss;

  @NonNull
  public final TextView tvTitleOrder;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * argument has been checked for null. The parameter order matches the order of the lookups in
   * bind.
   */
  private ActivityCashCheckingBinding(@NonNull LinearLayout rootView, @NonNull View anchor,
      @NonNull AppBarLayout appBar, @NonNull MultipleStatusView multipleStatusView,
      @NonNull LinearLayout orderLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Space space,
      @NonNull TextView tvCashTotal, @NonNull TextView tvDeliver,
      @NonNull TextView tvDeliverAmount, @NonNull TextView tvLossTotal,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvSelectStation,
      @NonNull TextView tvTitleLoss, @NonNull TextView tvTitleOrder, @NonNull TextView tvTitleTotal,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.appBar = appBar;
    this.multipleStatusView = multipleStatusView;
    this.orderLayout = orderLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.space = space;
    this.tvCashTotal = tvCashTotal;
    this.tvDeliver = tvDeliver;
    this.tvDeliverAmount = tvDeliverAmount;
    this.tvLossTotal = tvLossTotal;
    this.tvOrderTotal = tvOrderTotal;
    this.tvSelectStation = tvSelectStation;
    this.tvTitleLoss = tvTitleLoss;
    this.tvTitleOrder = tvTitleOrder;
    this.tvTitleTotal = tvTitleTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation. When attachToParent is true,
    // addView attaches the root and needs a non-null parent; a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_cash_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashCheckingBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup. After a break it still points at the view that failed,
    // so the error names the right view. For example, if tvLossTotal is missing, id is
    // R.id.tvLossTotal and none of the later lookups run.
    int id;
    missingId: {
      id = R.id.anchor;
      // No cast here because the field type is View itself.
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      // The cast ties this field to the MultipleStatusView widget type; if the layout puts a
      // different type under this ID, it throws ClassCastException rather than failing the null
      // check.
      MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = (LinearLayout) rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCashTotal;
      TextView tvCashTotal = (TextView) rootView.findViewById(id);
      if (tvCashTotal == null) {
        break missingId;
      }

      id = R.id.tvDeliver;
      TextView tvDeliver = (TextView) rootView.findViewById(id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tvDeliverAmount;
      TextView tvDeliverAmount = (TextView) rootView.findViewById(id);
      if (tvDeliverAmount == null) {
        break missingId;
      }

      id = R.id.tvLossTotal;
      TextView tvLossTotal = (TextView) rootView.findViewById(id);
      if (tvLossTotal == null) {
        break missingId;
      }

      id = R.id.tvOrderTotal;
      TextView tvOrderTotal = (TextView) rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvSelectStation;
      TextView tvSelectStation = (TextView) rootView.findViewById(id);
      if (tvSelectStation == null) {
        break missingId;
      }

      id = R.id.tvTitleLoss;
      TextView tvTitleLoss = (TextView) rootView.findViewById(id);
      if (tvTitleLoss == null) {
        break missingId;
      }

      id = R.id.tvTitleOrder;
      TextView tvTitleOrder = (TextView) rootView.findViewById(id);
      if (tvTitleOrder == null) {
        break missingId;
      }

      id = R.id.tvTitleTotal;
      TextView tvTitleTotal = (TextView) rootView.findViewById(id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Like anchor, this is kept as an uncast View.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityCashCheckingBinding((LinearLayout) rootView, anchor, appBar,
          multipleStatusView, orderLayout, recyclerView, refreshLayout, space, tvCashTotal, tvDeliver,
          tvDeliverAmount, tvLossTotal, tvOrderTotal, tvSelectStation, tvTitleLoss, tvTitleOrder,
          tvTitleTotal, viewDivider);
    }
    // Turns the numeric ID into its resource name so the exception text can identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
