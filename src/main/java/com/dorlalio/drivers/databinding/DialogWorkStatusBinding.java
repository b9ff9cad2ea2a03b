/*
 * Binds the dialog_work_status layout, whose root must be a LinearLayout, to nine typed child
 * views: three LinearLayout sections, their three ImageViews, a busy label, and cancel and confirm
 * texts. inflate inflates the layout resource and delegates to bind; bind can also wrap a root
 * built elsewhere. bind looks the views up one by one in a fixed order and throws at the first ID
 * it cannot find. All fields are final and set once, so a binding always refers to the view tree
 * it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class DialogWorkStatusBinding implements ViewBinding {
  /**
   * The root view itself; also what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID busyLayout; onlineLayout and offlineLayout are LinearLayout sections found the
   * same way.
   */
  @NonNull
  public final LinearLayout busyLayout;

  @NonNull
  public final TextView commonConfirmCancel;

  @NonNull
  public final TextView commonConfirmConfirm;

  @NonNull
  public final ImageView ivBusy;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final LinearLayout onlineLayout;

  @NonNull
  public final TextView tvBusy;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private DialogWorkStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout busyLayout, @NonNull TextView commonConfirmCancel,
      @NonNull TextView commonConfirmConfirm, @NonNull ImageView ivBusy,
      @NonNull ImageView ivOffline, @NonNull ImageView ivOnline,
      @NonNull LinearLayout offlineLayout, @NonNull LinearLayout onlineLayout,
      @NonNull TextView tvBusy) {
    this.rootView = rootView;
    this.busyLayout = busyLayout;
    this.commonConfirmCancel = commonConfirmCancel;
    this.commonConfirmConfirm = commonConfirmConfirm;
    this.ivBusy = ivBusy;
    this.ivOffline = ivOffline;
    this.ivOnline = ivOnline;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.tvBusy = tvBusy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkStatusBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the code after the labeled block knows which ID
    // failed.
    int id;
    missingId: {
      // Order of checks: busyLayout, commonConfirmCancel, commonConfirmConfirm, ivBusy, ivOffline,
      // ivOnline, offlineLayout, onlineLayout, tvBusy.
      id = R.id.busyLayout;
      LinearLayout busyLayout = rootView.findViewById(id);
      if (busyLayout == null) {
        break missingId;
      }

      id = R.id.commonConfirmCancel;
      TextView commonConfirmCancel = rootView.findViewById(id);
      if (commonConfirmCancel == null) {
        break missingId;
      }

      id = R.id.commonConfirmConfirm;
      TextView commonConfirmConfirm = rootView.findViewById(id);
      if (commonConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.ivBusy;
      // The assignment target sets the expected type; a non-ImageView under ivBusy throws
      // ClassCastException here instead of reporting a missing ID.
      ImageView ivBusy = rootView.findViewById(id);
      if (ivBusy == null) {
        break missingId;
      }

      id = R.id.ivOffline;
      ImageView ivOffline = rootView.findViewById(id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.offlineLayout;
      LinearLayout offlineLayout = rootView.findViewById(id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.onlineLayout;
      LinearLayout onlineLayout = rootView.findViewById(id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.tvBusy;
      TextView tvBusy = rootView.findViewById(id);
      if (tvBusy == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the root is cast to LinearLayout for the
      // private rootView field.
      return new DialogWorkStatusBinding((LinearLayout) rootView, busyLayout, commonConfirmCancel,
          commonConfirmConfirm, ivBusy, ivOffline, ivOnline, offlineLayout, onlineLayout, tvBusy);
    }
    // Reports just the first gap. For example, with ivOnline and tvBusy both absent, the sixth
    // lookup breaks out and the message names ivOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
