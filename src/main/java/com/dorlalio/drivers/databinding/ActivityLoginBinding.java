/*
 * Holds typed references to the login layout's views: two LoginInPutItemView inputs, a
 * PolicyCheckView, two ImageViews, a LinearLayout and four TextViews. Either inflate overload
 * loads R.layout.activity_login and hands the root to bind. bind looks up each child by id and
 * passes them to the private constructor, so every reference is resolved once, at creation. If a
 * child is absent, bind throws a NullPointerException naming the first missing id rather than
 * returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.login.view.LoginInPutItemView;
import com.dorlalio.drivers.module.login.view.PolicyCheckView;

/**
 * 登录
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the ConstraintLayout that bind cast from
   * its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forget;

  @NonNull
  public final LoginInPutItemView inPutMobile;

  @NonNull
  public final LoginInPutItemView inPutPassword;

  @NonNull
  public final ImageView ivLanguageIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final PolicyCheckView policyView;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forget,
      @NonNull LoginInPutItemView inPutMobile, @NonNull LoginInPutItemView inPutPassword,
      @NonNull ImageView ivLanguageIcon, @NonNull ImageView ivLogo, @NonNull LinearLayout llLanguage,
      @NonNull PolicyCheckView policyView, @NonNull TextView register, @NonNull TextView tvLanguage,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.forget = forget;
    this.inPutMobile = inPutMobile;
    this.inPutPassword = inPutPassword;
    this.ivLanguageIcon = ivLanguageIcon;
    this.ivLogo = ivLogo;
    this.llLanguage = llLanguage;
    this.policyView = policyView;
    this.register = register;
    this.tvLanguage = tvLanguage;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, not the parent.
    // Attaching happens by hand below, and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Any null result breaks out of this labelled block and skips the constructor. Checks run in
    // field order, so if register and tvLogin were both missing, only register would be reported.
    missingId: {
      id = R.id.forget;
      TextView forget = rootView.findViewById(id);
      if (forget == null) {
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

      id = R.id.ivLanguageIcon;
      ImageView ivLanguageIcon = rootView.findViewById(id);
      if (ivLanguageIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.policyView;
      PolicyCheckView policyView = rootView.findViewById(id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type fails here
      // with ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, forget, inPutMobile,
          inPutPassword, ivLanguageIcon, ivLogo, llLanguage, policyView, register, tvLanguage,
          tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
