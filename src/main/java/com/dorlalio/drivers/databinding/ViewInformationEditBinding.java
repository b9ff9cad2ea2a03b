/*
 * Binds the edit text, divider line and left title of the view_information_edit layout to typed
 * fields. inflate puts the layout's views directly inside the given parent and binds against that
 * parent, which then serves as the root. bind returns a binding only when all three ids resolve
 * under the root and otherwise throws a NullPointerException naming the missing one.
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

public final class ViewInformationEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText RightEdit;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLeftTile;

  private ViewInformationEditBinding(@NonNull View rootView, @NonNull EditText RightEdit,
      @NonNull View line, @NonNull TextView tvLeftTile) {
    this.rootView = rootView;
    this.RightEdit = RightEdit;
    this.line = line;
    this.tvLeftTile = tvLeftTile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check gives a clear "parent" message; with no parent the inflater would attach
    // nothing and the lookups in bind could not succeed.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_information_edit, parent);
    // Binding the parent rather than a separate inflated view is what lets findViewById reach the
    // children just added to it.
    return bind(parent);
  }

  @NonNull
  public static ViewInformationEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.RightEdit;
      EditText RightEdit = rootView.findViewById(id);
      if (RightEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvLeftTile;
      TextView tvLeftTile = rootView.findViewById(id);
      if (tvLeftTile == null) {
        break missingId;
      }

      return new ViewInformationEditBinding(rootView, RightEdit, line, tvLeftTile);
    }
    // The message carries the resource name of the id that failed, for example a missing divider
    // is reported by its line entry rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
