/*
 * Gives typed access to the views of the activity_settle_in layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up ten child views by id and passes them, with the
 * root cast to LinearLayout, to the private constructor. Because every path to an instance goes
 * through bind, a layout that lacks one of those ids fails at creation with a NullPointerException
 * naming the id. It does not fail later, on first use of the view.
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

/**
 * Every field is final and set once in the constructor, so callers read the views straight from
 * the fields instead of calling findViewById again.
 */
public final class ActivitySettleInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout to match the cast that
   * bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginInPutItemView inPutCustomer;

  @NonNull
  public final ConstraintLayout inPutLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final LoginInPutItemView showMobile;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final ConstraintLayout verifyLayout;

  private ActivitySettleInBinding(@NonNull LinearLayout rootView,
      @NonNull LoginInPutItemView inPutCustomer, @NonNull ConstraintLayout inPutLocation,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLogo, @NonNull View line,
      @NonNull LoginInPutItemView showMobile, @NonNull TextView tvLocation,
      @NonNull TextView tvSubmit, @NonNull TextView tvVerify,
      @NonNull ConstraintLayout verifyLayout) {
    this.rootView = rootView;
    this.inPutCustomer = inPutCustomer;
    this.inPutLocation = inPutLocation;
    this.ivLocation = ivLocation;
    this.ivLogo = ivLogo;
    this.line = line;
    this.showMobile = showMobile;
    this.tvLocation = tvLocation;
    this.tvSubmit = tvSubmit;
    this.tvVerify = tvVerify;
    this.verifyLayout = verifyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params for the root,
    // and any attaching is done by the separate addView below.
    View root = inflater.inflate(R.layout.activity_settle_in, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the first one;
      // with both tvLocation and tvSubmit missing it reports tvLocation.
      id = R.id.inPutCustomer;
      // findViewById casts its result to the declared type, so a view with this id but another
      // class throws ClassCastException instead of reaching the null check.
      LoginInPutItemView inPutCustomer = rootView.findViewById(id);
      if (inPutCustomer == null) {
        break missingId;
      }

      id = R.id.inPutLocation;
      ConstraintLayout inPutLocation = rootView.findViewById(id);
      if (inPutLocation == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.showMobile;
      LoginInPutItemView showMobile = rootView.findViewById(id);
      if (showMobile == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.verifyLayout;
      ConstraintLayout verifyLayout = rootView.findViewById(id);
      if (verifyLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySettleInBinding((LinearLayout) rootView, inPutCustomer, inPutLocation,
          ivLocation, ivLogo, line, showMobile, tvLocation, tvSubmit, tvVerify, verifyLayout);
    }
    // id still holds the id tried last, which is the missing one; getResourceName turns it into
    // the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
