/*
 * Binds the ImageView and TextView of the view_policy_check layout to a root that is the caller's
 * parent, not a view of its own. inflate adds the layout's views straight into parent and then
 * runs bind on parent, so getRoot returns that parent. bind looks up ivSelect and then tvContent,
 * and throws on the first one missing.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewPolicyCheckBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  private ViewPolicyCheckBinding(@NonNull View rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPolicyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Without an attach flag the inflated views go into parent at once. Binding parent afterwards
    // means the lookups search everything under parent, not only the views just added.
    inflater.inflate(R.layout.view_policy_check, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPolicyCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewPolicyCheckBinding(rootView, ivSelect, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its full resource name, taken from whichever id was assigned
    // last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
