/*
 * Binds the dialog_order_take layout, whose root must be a LinearLayout, to typed fields for four
 * child views. inflate creates the view tree and delegates to bind; bind can also be used on a
 * root that was inflated elsewhere. The button area is wrapped in a nested LayoutCommonBtnBinding.
 * Any missing ID makes bind throw, naming the first absent view.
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

public final class DialogOrderTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the subview found under commonConfirmBtn, not that subview itself.
   */
  @NonNull
  public final LayoutCommonBtnBinding commonConfirmBtn;

  @NonNull
  public final TextView commonConfirmTitle;

  @NonNull
  public final LinearLayout commonConfirmTitleLayout;

  @NonNull
  public final TextView secondMsg;

  private DialogOrderTakeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonBtnBinding commonConfirmBtn, @NonNull TextView commonConfirmTitle,
      @NonNull LinearLayout commonConfirmTitleLayout, @NonNull TextView secondMsg) {
    this.rootView = rootView;
    this.commonConfirmBtn = commonConfirmBtn;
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
  public static DialogOrderTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView below attaches it, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTakeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the code after the labeled block reads it to report
    // which view was missing.
    int id;
    missingId: {
      View commonConfirmBtn;
      id = R.id.commonConfirmBtn;
      commonConfirmBtn = rootView.findViewById(id);
      if (commonConfirmBtn == null) {
        break missingId;
      }
      // Binding the nested layout here means a failure inside it surfaces before the title and
      // message views are checked.
      LayoutCommonBtnBinding binding_commonConfirmBtn = LayoutCommonBtnBinding.bind(commonConfirmBtn);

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

      // Four lookups passed; the root itself is cast to LinearLayout and kept as the root view.
      return new DialogOrderTakeBinding((LinearLayout) rootView, binding_commonConfirmBtn,
          commonConfirmTitle, commonConfirmTitleLayout, secondMsg);
    }
    // Only the first missing ID in lookup order is reported. For example, a layout lacking both
    // commonConfirmTitleLayout and secondMsg yields a message naming commonConfirmTitleLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
