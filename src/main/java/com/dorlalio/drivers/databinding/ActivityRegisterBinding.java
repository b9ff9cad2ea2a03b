/*
 * Exposes the fourteen required views of the activity_register layout through typed final fields.
 * The inflate overloads build the tree and pass its root to bind. bind resolves the ids in a fixed
 * order and stops with a NullPointerException that names the first missing one. Once all are
 * found, it casts the root to LinearLayout and constructs the binding, which then only hands out
 * these views and the root.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Holds the exact view bind searched, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginInPutItemView inPutCaptcha;

  @NonNull
  public final LoginInPutItemView inPutCustomer;

  @NonNull
  public final LoginInPutItemView inPutCustomerName;

  /**
   * Typed as ConstraintLayout, unlike the inPut fields above it, so callers get only layout
   * methods on it.
   */
  @NonNull
  public final ConstraintLayout inPutLocation;

  @NonNull
  public final ConstraintLayout inPutLocationCity;

  /**
   * Shares its type with inPutPasswordAgain and the other LoginInPutItemView fields; only the id
   * in bind tells them apart.
   */
  @NonNull
  public final LoginInPutItemView inPutPassword;

  @NonNull
  public final LoginInPutItemView inPutPasswordAgain;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationCity;

  @NonNull
  public final PolicyCheckView policyView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvPasswordRuelTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only source of instances. Many neighbouring parameters share a type
   * (five LoginInPutItemView, two ConstraintLayout, two ImageView, four TextView), so reordering
   * these or the arguments in bind would still compile but put views in the wrong fields.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LoginInPutItemView inPutCaptcha, @NonNull LoginInPutItemView inPutCustomer,
      @NonNull LoginInPutItemView inPutCustomerName,
      @NonNull ConstraintLayout inPutLocation,
      @NonNull ConstraintLayout inPutLocationCity, @NonNull LoginInPutItemView inPutPassword,
      @NonNull LoginInPutItemView inPutPasswordAgain, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLocationCity, @NonNull PolicyCheckView policyView,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationCity,
      @NonNull TextView tvPasswordRuelTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.inPutCaptcha = inPutCaptcha;
    this.inPutCustomer = inPutCustomer;
    this.inPutCustomerName = inPutCustomerName;
    this.inPutLocation = inPutLocation;
    this.inPutLocationCity = inPutLocationCity;
    this.inPutPassword = inPutPassword;
    this.inPutPasswordAgain = inPutPasswordAgain;
    this.ivLocation = ivLocation;
    this.ivLocationCity = ivLocationCity;
    this.policyView = policyView;
    this.tvLocation = tvLocation;
    this.tvLocationCity = tvLocationCity;
    this.tvPasswordRuelTitle = tvPasswordRuelTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent for layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the root's layout attributes turn into layout parameters, while false keeps
    // the inflater from attaching it; the addView below does that only when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.inPutCaptcha;
      // The declared variable type decides the cast, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      LoginInPutItemView inPutCaptcha = rootView.findViewById(id);
      if (inPutCaptcha == null) {
        break missingId;
      }

      id = R.id.inPutCustomer;
      LoginInPutItemView inPutCustomer = rootView.findViewById(id);
      if (inPutCustomer == null) {
        break missingId;
      }

      id = R.id.inPutCustomerName;
      LoginInPutItemView inPutCustomerName = rootView.findViewById(id);
      if (inPutCustomerName == null) {
        break missingId;
      }

      id = R.id.inPutLocation;
      // Searches the root and all its descendants, so it does not matter how deeply this container
      // is nested.
      ConstraintLayout inPutLocation = rootView.findViewById(id);
      if (inPutLocation == null) {
        break missingId;
      }

      id = R.id.inPutLocationCity;
      ConstraintLayout inPutLocationCity = rootView.findViewById(id);
      if (inPutLocationCity == null) {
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

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLocationCity;
      ImageView ivLocationCity = rootView.findViewById(id);
      if (ivLocationCity == null) {
        break missingId;
      }

      id = R.id.policyView;
      PolicyCheckView policyView = rootView.findViewById(id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationCity;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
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

      // Reached only if all fourteen lookups succeeded; the cast throws ClassCastException when
      // the root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, inPutCaptcha, inPutCustomer,
          inPutCustomerName, inPutLocation, inPutLocationCity, inPutPassword, inPutPasswordAgain,
          ivLocation, ivLocationCity, policyView, tvLocation, tvLocationCity, tvPasswordRuelTitle,
          tvSubmit);
    }
    // Example: if the first twelve views are found but tvPasswordRuelTitle is not, id holds
    // R.id.tvPasswordRuelTitle, tvSubmit is never searched, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
