/*
 * Gives typed access to the profile edit text and the number and submit text views of the
 * view_information_profile layout. inflate adds the layout's views into a required parent and
 * binds that parent as the root; bind checks the three ids in order and throws on the first one
 * absent beneath the root.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewInformationProfileBinding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editProfile;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

  private ViewInformationProfileBinding(@NonNull View rootView, @NonNull EditText editProfile,
      @NonNull TextView tvNumber, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would let the inflater return views attached to nothing, so the call fails
    // early with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_information_profile, parent);
    // Binding parent works because the two-argument inflate has already added the layout's
    // children to it.
    return bind(parent);
  }

  @NonNull
  public static ViewInformationProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // editProfile is looked up first, then tvNumber, then tvSubmit; if both text views are
    // missing, tvNumber is the one reported.
    missingId: {
      id = R.id.editProfile;
      EditText editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ViewInformationProfileBinding(rootView, editProfile, tvNumber, tvSubmit);
    }
    // The id's resource name makes the error readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
