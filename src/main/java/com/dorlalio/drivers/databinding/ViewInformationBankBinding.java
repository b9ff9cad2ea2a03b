/*
 * Holds the bank information form views: one custom item view, three custom edit views and a
 * submit text view, all inflated directly into a caller's parent. inflate attaches the layout to
 * that parent and binds the parent, so getRoot is the caller's container. bind requires each of
 * the five ids to resolve to a view of the declared type. Otherwise it throws, reporting the first
 * id it could not find.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.information.view.InformationEditView;
import com.dorlalio.drivers.module.information.view.InformationItemView;

import java.util.Objects;

public final class ViewInformationBankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The lookups require the view under this id to be an InformationItemView, and the three input
   * ids to be InformationEditView instances; a view of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final InformationItemView iivBank;

  @NonNull
  public final InformationEditView inputAccount;

  @NonNull
  public final InformationEditView inputName;

  @NonNull
  public final InformationEditView inputSubBank;

  @NonNull
  public final TextView tvSubmit;

  private ViewInformationBankBinding(@NonNull View rootView, @NonNull InformationItemView iivBank,
      @NonNull InformationEditView inputAccount, @NonNull InformationEditView inputName,
      @NonNull InformationEditView inputSubBank, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.iivBank = iivBank;
    this.inputAccount = inputAccount;
    this.inputName = inputName;
    this.inputSubBank = inputSubBank;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationBankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException labelled "parent" before inflating, since the layout's
    // views go straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_information_bank, parent);
    // Because the parent is bound, lookups also search views it held before the layout was added.
    return bind(parent);
  }

  @NonNull
  public static ViewInformationBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so a missing inputName with iivBank and inputAccount present
    // leaves id at R.id.inputName for the message.
    missingId: {
      id = R.id.iivBank;
      InformationItemView iivBank = rootView.findViewById(id);
      if (iivBank == null) {
        break missingId;
      }

      id = R.id.inputAccount;
      InformationEditView inputAccount = rootView.findViewById(id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.inputName;
      InformationEditView inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputSubBank;
      InformationEditView inputSubBank = rootView.findViewById(id);
      if (inputSubBank == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ViewInformationBankBinding(rootView, iivBank, inputAccount, inputName,
          inputSubBank, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
