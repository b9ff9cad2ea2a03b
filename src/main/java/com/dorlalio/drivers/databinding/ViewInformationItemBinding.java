/*
 * Wraps the arrow icon, divider line and left and right title views of the view_information_item
 * layout. inflate attaches the layout's views to a required parent and binds that parent as the
 * root; bind resolves the four ids in order and throws if any is absent beneath the root.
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

public final class ViewInformationItemBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the caller's parent, so getRoot returns that
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLeftTile;

  @NonNull
  public final TextView tvRightTitle;

  private ViewInformationItemBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull View line, @NonNull TextView tvLeftTile, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.line = line;
    this.tvLeftTile = tvLeftTile;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check fails early with the message "parent"; without a parent the inflater would
    // not attach the views and the later lookups could not find them.
    Objects.requireNonNull(parent, "parent");
    // Attaching happens inside this call, so the lookups in bind can then run against parent.
    inflater.inflate(R.layout.view_information_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInformationItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // ivArrow is tried first and tvRightTitle last; when more than one is absent, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvLeftTile;
      TextView tvLeftTile = rootView.findViewById(id);
      if (tvLeftTile == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      return new ViewInformationItemBinding(rootView, ivArrow, line, tvLeftTile, tvRightTitle);
    }
    // The resource name of the failing id, not its integer value, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
