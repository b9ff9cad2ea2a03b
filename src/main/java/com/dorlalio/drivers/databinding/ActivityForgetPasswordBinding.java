/*
 * Inflates the activity_forget_password layout and keeps typed references to four
 * LoginInPutItemView inputs and two TextViews. Each inflate overload ends in bind, which looks up
 * every child in a fixed order and constructs the binding only when all six are present with the
 * expected classes. A missing view stops the lookup with an exception that names its ID.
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
import com.dorlalio.drivers.module.login.view.LoginInPutItemView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginInPutItemView inPutCaptcha;

  @NonNull
  public final LoginInPutItemView inPutMobile;

  @NonNull
  public final LoginInPutItemView inPutPassword;

  @NonNull
  public final LoginInPutItemView inPutPasswordAgain;

  @NonNull
  public final TextView tvPasswordRuelTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LoginInPutItemView inPutCaptcha, @NonNull LoginInPutItemView inPutMobile,
      @NonNull LoginInPutItemView inPutPassword, @NonNull LoginInPutItemView inPutPasswordAgain,
      @NonNull TextView tvPasswordRuelTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.inPutCaptcha = inPutCaptcha;
    this.inPutMobile = inPutMobile;
    this.inPutPassword = inPutPassword;
    this.inPutPasswordAgain = inPutPasswordAgain;
    this.tvPasswordRuelTitle = tvPasswordRuelTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, and the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is the view passed to
    // bind. Layout params are still taken from parent when one is given.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and the code after it reports the ID currently
    // held in id.
    missingId: {
      id = R.id.inPutCaptcha;
      // The assignment casts to LoginInPutItemView, so a view with this ID of another class throws
      // ClassCastException.
      LoginInPutItemView inPutCaptcha = rootView.findViewById(id);
      if (inPutCaptcha == null) {
        break missingId;
      }

      id = R.id.inPutMobile;
      LoginInPutItemView inPutMobile = rootView.findViewById(id);
      if (inPutMobile == null) {
        break missingId;
      }

      id = R.id.inPutPassword;
      LoginInPutItemView inPutPassword = rootView.findViewById(id);
      if (inPutPassword == null) {
        break missingId;
      }

      id = R.id.inPutPasswordAgain;
      LoginInPutItemView inPutPasswordAgain = rootView.findViewById(id);
      if (inPutPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tvPasswordRuelTitle;
      TextView tvPasswordRuelTitle = rootView.findViewById(id);
      if (tvPasswordRuelTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, inPutCaptcha, inPutMobile,
          inPutPassword, inPutPasswordAgain, tvPasswordRuelTitle, tvSubmit);
    }
    // Example: if inPutPassword is absent, the captcha and mobile lookups pass and id is
    // R.id.inPutPassword at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
