/*
 * Binds a LinearLayout-rooted row from the view_login_input_item layout: a code area with its
 * image and text, an edit text, left and right icons, a divider line and a captcha text. The
 * inflate methods build the layout as a separate view, attach it to a parent only on request, and
 * pass that new view to bind. bind resolves eight ids in order, throws naming the first one
 * absent, and otherwise casts the root to LinearLayout to build the binding.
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

public final class ViewLoginInputItemBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, so getRoot can return it without a cast; bind is where the
   * type is enforced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvCode;

  private ViewLoginInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codeLayout, @NonNull EditText edit, @NonNull ImageView ivCode,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon, @NonNull View line,
      @NonNull TextView tvCaptcha, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.edit = edit;
    this.ivCode = ivCode;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.line = line;
    this.tvCaptcha = tvCaptcha;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root instead of parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_login_input_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginInputItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order is codeLayout, edit, ivCode, ivLeftIcon, ivRightIcon, line, tvCaptcha, tvCode; if
    // only tvCaptcha and tvCode are absent, the first six lookups pass and the error names
    // tvCaptcha.
    missingId: {
      id = R.id.codeLayout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      TextView tvCaptcha = rootView.findViewById(id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // The cast runs only after all eight views are found, and fails with ClassCastException if
      // the supplied root is not a LinearLayout.
      return new ViewLoginInputItemBinding((LinearLayout) rootView, codeLayout, edit, ivCode,
          ivLeftIcon, ivRightIcon, line, tvCaptcha, tvCode);
    }
    // The id's resource name is put into the message so the absent view is named rather than shown
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
