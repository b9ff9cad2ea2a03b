/*
 * Holds typed references to the salary list item's root LinearLayout and its three TextViews,
 * looked up once from the item_recycler_salary_item layout. Both inflate overloads end in bind, so
 * every instance has passed the same lookup, and bind can also be called directly on a view
 * inflated elsewhere. The fields are final, so a holder can keep this object and reuse the views
 * without searching the tree again.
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

public final class ItemRecyclerSalaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivDetails;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerSalaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivDetails, @NonNull TextView tvSalary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDetails = ivDetails;
    this.tvSalary = tvSalary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSalaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSalaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it
    // returns the layout's own root rather than the parent. The optional addView below then
    // attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_salary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSalaryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDetails;
      TextView ivDetails = rootView.findViewById(id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecyclerSalaryItemBinding((LinearLayout) rootView, ivDetails, tvSalary,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
