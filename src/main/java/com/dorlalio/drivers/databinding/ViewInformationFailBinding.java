/*
 * Exposes the reason and confirm text views of the view_information_fail layout. inflate adds that
 * layout's views into a required parent and binds the parent as root; bind checks tvReason and
 * then tvSure and throws if either is absent under the root.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewInformationFailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSure;

  private ViewInformationFailBinding(@NonNull View rootView, @NonNull TextView tvReason,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // After this call the parent holds the layout's views, so bind(parent) can find both text
    // views among its descendants.
    inflater.inflate(R.layout.view_information_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInformationFailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // tvReason is looked up first, so if both views are absent the error names tvReason.
    missingId: {
      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewInformationFailBinding(rootView, tvReason, tvSure);
    }
    // Resolving the id to its resource name makes the thrown NullPointerException say which view
    // the root lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
