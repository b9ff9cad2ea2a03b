/*
 * Collects the captcha and mobile LoginInPutItemView inputs plus the mobile and submit text views
 * of the view_information_mobile layout. inflate attaches the layout's views to a required parent
 * and then binds that parent, so the parent is what getRoot returns. bind resolves the four ids in
 * a fixed sequence and either returns the binding or throws, naming the first id the root lacks.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.login.view.LoginInPutItemView;

import java.util.Objects;

public final class ViewInformationMobileBinding implements ViewBinding {
  /**
   * Holds the view the lookups were made against, which after inflate is the caller's parent
   * rather than a child from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LoginInPutItemView inPutCaptcha;

  @NonNull
  public final LoginInPutItemView inPutMobile;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSubmit;

  private ViewInformationMobileBinding(@NonNull View rootView,
      @NonNull LoginInPutItemView inPutCaptcha, @NonNull LoginInPutItemView inPutMobile,
      @NonNull TextView tvMobile, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.inPutCaptcha = inPutCaptcha;
    this.inPutMobile = inPutMobile;
    this.tvMobile = tvMobile;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null here matters because, with no root, the inflater returns an unattached view
    // and bind(parent) would have no tree to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_information_mobile, parent);
    // The freshly attached views are reached through parent, so bind is given parent and not the
    // inflater's return value.
    return bind(parent);
  }

  @NonNull
  public static ViewInformationMobileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // inPutCaptcha is checked before inPutMobile, tvMobile and tvSubmit; for example, if only
    // tvMobile is absent, the first two lookups pass and the error names tvMobile.
    missingId: {
      id = R.id.inPutCaptcha;
      LoginInPutItemView inPutCaptcha = rootView.findViewById(id);
      if (inPutCaptcha == null) {
        break missingId;
      }

      id = R.id.inPutMobile;
      LoginInPutItemView inPutMobile = rootView.findViewById(id);
      if (inPutMobile == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ViewInformationMobileBinding(rootView, inPutCaptcha, inPutMobile, tvMobile,
          tvSubmit);
    }
    // getResourceName supplies the readable id name used in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
