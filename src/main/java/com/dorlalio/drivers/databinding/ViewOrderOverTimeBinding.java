/*
 * Finds the five child views of the view_order_over_time layout by ID and keeps them in final
 * fields. inflate adds the layout's views to the parent and binds against that parent, so the
 * parent is the root. bind returns a binding only when every ID resolves; otherwise it throws,
 * naming the first missing ID.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewOrderOverTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivfor;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStatus;

  private ViewOrderOverTimeBinding(@NonNull View rootView, @NonNull ImageView ivfor,
      @NonNull LinearLayout ruleLayout, @NonNull LinearLayout statusLayout,
      @NonNull TextView tvRule, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivfor = ivfor;
    this.ruleLayout = ruleLayout;
    this.statusLayout = statusLayout;
    this.tvRule = tvRule;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views land inside parent and bind searches parent, so a view already in parent with one
    // of these IDs may be returned instead of the newly inflated one.
    inflater.inflate(R.layout.view_order_over_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderOverTimeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id to the error path below; falling through to the return
    // means all five views were found.
    missingId: {
      id = R.id.ivfor;
      ImageView ivfor = rootView.findViewById(id);
      if (ivfor == null) {
        break missingId;
      }

      id = R.id.ruleLayout;
      LinearLayout ruleLayout = rootView.findViewById(id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // ruleLayout and statusLayout are both LinearLayout, and tvRule and tvStatus are both
      // TextView, so their argument positions must match the constructor.
      return new ViewOrderOverTimeBinding(rootView, ivfor, ruleLayout, statusLayout, tvRule,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
