/*
 * Gives typed access to the views of the dialog_order_operation layout, whose root must be a
 * LinearLayout. Either inflate the layout and let inflate pass its root to bind, or call bind on a
 * root that is already inflated. bind finds the five child views by ID in a fixed order and throws
 * as soon as one is absent. The view found under commonConfirmBtn is exposed as a
 * LayoutCommonBtnBinding built over that subview, not as a plain View.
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

public final class DialogOrderOperationBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, after the cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutCommonBtnBinding.bind from the subview with ID commonConfirmBtn, so callers
   * reach the button's children through this nested binding.
   */
  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  @NonNull
  public final TextView commonConfirmMsg;

  @NonNull
  public final TextView commonConfirmTitle;

  @NonNull
  public final LinearLayout commonConfirmTitleLayout;

  @NonNull
  public final TextView secondMsg;

  private DialogOrderOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn, @NonNull TextView commonConfirmMsg,
      @NonNull TextView commonConfirmTitle, @NonNull LinearLayout commonConfirmTitleLayout,
      @NonNull TextView secondMsg) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
    this.commonConfirmMsg = commonConfirmMsg;
    this.commonConfirmTitle = commonConfirmTitle;
    this.commonConfirmTitleLayout = commonConfirmTitleLayout;
    this.secondMsg = secondMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the view has no parent, so the inflater gets no parent to derive layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; parent only supplies layout
    // parameters here, and attaching is done by the explicit addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderOperationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break out of the labeled block it still
    // holds the ID that was not found.
    int id;
    missingId: {
      View commonConfirmBtn;
      id = R.id.commonConfirmBtn;
      commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      // The found subview becomes the root of a nested binding; this runs before the remaining
      // lookups.
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

      id = R.id.commonConfirmMsg;
      TextView commonConfirmMsg = rootView.findViewById(id);
      if (commonConfirmMsg == null) {
        break missingId;
      }

      id = R.id.commonConfirmTitle;
      TextView commonConfirmTitle = rootView.findViewById(id);
      if (commonConfirmTitle == null) {
        break missingId;
      }

      id = R.id.commonConfirmTitleLayout;
      LinearLayout commonConfirmTitleLayout = rootView.findViewById(id);
      if (commonConfirmTitleLayout == null) {
        break missingId;
      }

      id = R.id.secondMsg;
      TextView secondMsg = rootView.findViewById(id);
      if (secondMsg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view exception.
      return new DialogOrderOperationBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          commonConfirmMsg, commonConfirmTitle, commonConfirmTitleLayout, secondMsg);
    }
    // Lookups stop at the first miss, so if both commonConfirmMsg and secondMsg are absent, only
    // commonConfirmMsg is named. getResourceName turns the int ID into its full name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
