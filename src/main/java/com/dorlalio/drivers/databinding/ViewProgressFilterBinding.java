/*
 * Gathers the seven views of the view_progress_filter layout into one object: two ImageViews, four
 * TextViews and a CommonTagsView. inflate adds the layout's views straight into the required
 * parent and binds parent itself, so getRoot returns that parent. bind looks each view up by id in
 * a fixed order and stops at the first one missing, throwing with its resource name.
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
import com.dorlalio.drivers.widget.CommonTagsView;

import java.util.Objects;

public final class ViewProgressFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBeginDate;

  @NonNull
  public final ImageView ivEndDate;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final CommonTagsView viewTag;

  private ViewProgressFilterBinding(@NonNull View rootView, @NonNull ImageView ivBeginDate,
      @NonNull ImageView ivEndDate, @NonNull TextView tvBeginDate, @NonNull TextView tvConfirm,
      @NonNull TextView tvEndDate, @NonNull TextView tvReset, @NonNull CommonTagsView viewTag) {
    this.rootView = rootView;
    this.ivBeginDate = ivBeginDate;
    this.ivEndDate = ivEndDate;
    this.tvBeginDate = tvBeginDate;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvReset = tvReset;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value is not kept; parent is what gets bound, so every lookup below searches the
    // parent's whole subtree.
    inflater.inflate(R.layout.view_progress_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgressFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view. For example,
    // if tvConfirm and viewTag were both absent, id would hold R.id.tvConfirm, and only that name
    // would appear in the message.
    missingId: {
      id = R.id.ivBeginDate;
      ImageView ivBeginDate = rootView.findViewById(id);
      if (ivBeginDate == null) {
        break missingId;
      }

      id = R.id.ivEndDate;
      ImageView ivEndDate = rootView.findViewById(id);
      if (ivEndDate == null) {
        break missingId;
      }

      id = R.id.tvBeginDate;
      TextView tvBeginDate = rootView.findViewById(id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.viewTag;
      // findViewById takes its type from the variable, so a view with this id that is not a
      // CommonTagsView throws ClassCastException instead of being reported as missing.
      CommonTagsView viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      return new ViewProgressFilterBinding(rootView, ivBeginDate, ivEndDate, tvBeginDate, tvConfirm,
          tvEndDate, tvReset, viewTag);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, for example one ending in id/viewTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
