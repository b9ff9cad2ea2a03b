/*
 * Gathers two LoginInPutItemView inputs, a back icon, a RoundedImageView, a LinearLayout and a
 * submit text view from the view_information_identity layout into one binding. inflate drops the
 * layout's views into the caller's parent and binds against that parent, so the binding's root is
 * the parent rather than a freshly created view. bind searches the root for six ids one after
 * another; it builds the binding only when every lookup succeeds and otherwise throws on the first
 * that returns null.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.login.view.LoginInPutItemView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class ViewInformationIdentityBinding implements ViewBinding {
  /**
   * Whatever view bind was called with; through inflate it is the parent that received the
   * layout's children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LoginInPutItemView inPutCustomer;

  @NonNull
  public final LoginInPutItemView inPutIdentity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivPositive;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView tvSubmit;

  private ViewInformationIdentityBinding(@NonNull View rootView,
      @NonNull LoginInPutItemView inPutCustomer, @NonNull LoginInPutItemView inPutIdentity,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivPositive,
      @NonNull LinearLayout successLayout, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.inPutCustomer = inPutCustomer;
    this.inPutIdentity = inPutIdentity;
    this.ivBack = ivBack;
    this.ivPositive = ivPositive;
    this.successLayout = successLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because inflating without a root would not attach the
    // views and bind would then have no tree to search.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a root attaches the layout's views to parent, which is why the returned view
    // is ignored and parent is handed to bind.
    inflater.inflate(R.layout.view_information_identity, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInformationIdentityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The search order is inPutCustomer, inPutIdentity, ivBack, ivPositive, successLayout,
    // tvSubmit; with ivBack and tvSubmit both absent the error names ivBack.
    missingId: {
      id = R.id.inPutCustomer;
      LoginInPutItemView inPutCustomer = rootView.findViewById(id);
      if (inPutCustomer == null) {
        break missingId;
      }

      id = R.id.inPutIdentity;
      LoginInPutItemView inPutIdentity = rootView.findViewById(id);
      if (inPutIdentity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPositive;
      RoundedImageView ivPositive = rootView.findViewById(id);
      if (ivPositive == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ViewInformationIdentityBinding(rootView, inPutCustomer, inPutIdentity, ivBack,
          ivPositive, successLayout, tvSubmit);
    }
    // The id is converted to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
