/*
 * Binds the search box, its FrameLayout, the delete icon, a placeholder view, the RecyclerView and
 * the empty-state text of the view_location_search layout. inflate attaches the layout's views to
 * a required parent and binds that parent, which becomes the root. bind resolves the six ids one
 * by one, builds the binding only if every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

import java.util.Objects;

public final class ViewLocationSearchBinding implements ViewBinding {
  /**
   * The view the lookups ran against; via inflate it is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  private ViewLocationSearchBinding(@NonNull View rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivDel, @NonNull View placeHolderView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivDel = ivDel;
    this.placeHolderView = placeHolderView;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check reports a null parent as "parent"; otherwise the inflater would not
    // attach the views and bind would fail with a less direct error.
    Objects.requireNonNull(parent, "parent");
    // This call attaches the children to parent, so its return value is not needed; parent is the
    // tree bind searches.
    inflater.inflate(R.layout.view_location_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLocationSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run etSearch, flSearch, ivDel, placeHolderView, recyclerView, tvEmpty; if
    // recyclerView and tvEmpty are both absent, the error names recyclerView because the search
    // stops there.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      View placeHolderView = rootView.findViewById(id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ViewLocationSearchBinding(rootView, etSearch, flSearch, ivDel, placeHolderView,
          recyclerView, tvEmpty);
    }
    // Converting the id to its resource name lets the message say which of the six views the root
    // does not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
