/*
 * Inflates the activity_filtrate_dialog layout and keeps typed references to its ten child views:
 * one EditText, two ImageViews and seven TextViews. Both inflate overloads pass the new view tree
 * to bind, and bind can also be called on a tree that is already inflated. bind is the only caller
 * of the private constructor, so every field of a returned instance has already been found and
 * type-checked.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ActivityFiltrateDialogBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBeginDate;

  @NonNull
  public final ImageView ivEndDate;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  private ActivityFiltrateDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivBeginDate, @NonNull ImageView ivEndDate, @NonNull TextView tvBeginDate,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvEndDate,
      @NonNull TextView tvMonth, @NonNull TextView tvTitle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBeginDate = ivBeginDate;
    this.ivEndDate = ivEndDate;
    this.tvBeginDate = tvBeginDate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltrateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and the caller must add
    // it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltrateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, because when attaching, the inflater
    // returns the parent instead of the new layout. parent is still passed so that the root gets
    // its layout params from it.
    View root = inflater.inflate(R.layout.activity_filtrate_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltrateDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed.
    int id;
    // The first null breaks out of this labeled block, so lookups run in a fixed order and only
    // the first missing view is reported.
    missingId: {
      id = R.id.etInput;
      // Assigning the result to an EditText casts it, so a view with this ID but of another class
      // throws ClassCastException instead of breaking out.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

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

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityFiltrateDialogBinding((LinearLayout) rootView, etInput, ivBeginDate,
          ivEndDate, tvBeginDate, tvCancel, tvConfirm, tvEndDate, tvMonth, tvTitle, tvWeek);
    }
    // Example: with no tvCancel in the tree, the first five lookups succeed and id is
    // R.id.tvCancel at the break. The message then ends with that resource's full name, in the
    // form package:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
