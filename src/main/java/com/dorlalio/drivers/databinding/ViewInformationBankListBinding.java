/*
 * Binds the bank list layout, whose only required view is a RecyclerView, into a parent the caller
 * supplies. inflate attaches the layout to that parent and binds the parent itself, so getRoot
 * returns the caller's container, and a failed lookup can only name the recyclerView id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewInformationBankListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewInformationBankListBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationBankListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are attached straight to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_information_bank_list, parent);
    // The search covers all of parent's children, so an earlier view with the same id could be
    // returned instead.
    return bind(parent);
  }

  @NonNull
  public static ViewInformationBankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewInformationBankListBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
