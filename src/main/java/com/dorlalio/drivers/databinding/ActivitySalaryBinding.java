/*
 * Binds the salary layout's fourteen views, rooted in a LinearLayout, to typed final fields. Both
 * inflate overloads inflate the layout and pass the result to bind, and bind also accepts a root
 * the caller already has. bind looks each id up under the root in a fixed order. It returns a
 * binding only when every lookup succeeds, and otherwise throws an exception naming the first
 * absent id. Once built, the binding never changes which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySalaryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot so a caller can hand it to setContentView or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSalary;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout instance from the layout, exposed as that library's type so callers can
   * use its refresh API directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDissent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSalaryTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivitySalaryBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHead,
      @NonNull ImageView ivBack, @NonNull ImageView ivSalary, @NonNull LinearLayout llTitleBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvDissent, @NonNull TextView tvHeader, @NonNull TextView tvSalary,
      @NonNull TextView tvSalaryTitle, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivBack = ivBack;
    this.ivSalary = ivSalary;
    this.llTitleBar = llTitleBar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvConfirm = tvConfirm;
    this.tvDissent = tvDissent;
    this.tvHeader = tvHeader;
    this.tvSalary = tvSalary;
    this.tvSalaryTitle = tvSalaryTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root then has no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and always inflates detached. The attach
   * is done by addView afterwards, so attachToParent true with a null parent fails there.
   */
  @NonNull
  public static ActivitySalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup sets id before searching, so after a break the code after this block knows
    // which view was absent.
    missingId: {
      id = R.id.clHead;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSalary;
      ImageView ivSalary = rootView.findViewById(id);
      if (ivSalary == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById is generic, so the declared type here fixes the cast. A view with this id of
      // a different class throws ClassCastException rather than being reported as absent.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDissent;
      TextView tvDissent = rootView.findViewById(id);
      if (tvDissent == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      // The order of these lookups decides which id the exception reports when several views are
      // absent.
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvSalaryTitle;
      TextView tvSalaryTitle = rootView.findViewById(id);
      if (tvSalaryTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivitySalaryBinding((LinearLayout) rootView, clHead, ivBack, ivSalary,
          llTitleBar, nestedScrollView, recyclerView, refreshLayout, tvConfirm, tvDissent, tvHeader,
          tvSalary, tvSalaryTitle, tvTips, tvTitle);
    }
    // getResourceName gives the full name, such as package:id/tvTitle, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
