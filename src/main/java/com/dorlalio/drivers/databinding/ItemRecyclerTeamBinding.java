/*
 * Binds the team list item, whose LinearLayout root wraps a single TeamItemView found by id.
 * inflate creates the tree and hands it to bind, which either returns a holder with that view or
 * throws an exception naming the missing id.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.team.view.TeamItemView;

public final class ItemRecyclerTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamItemView teamItemView;

  private ItemRecyclerTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TeamItemView teamItemView) {
    this.rootView = rootView;
    this.teamItemView = teamItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view stays the item root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycler_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTeamBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.teamItemView;
      // The lookup result is assigned to TeamItemView, so a view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      TeamItemView teamItemView = rootView.findViewById(id);
      if (teamItemView == null) {
        break missingId;
      }

      return new ItemRecyclerTeamBinding((LinearLayout) rootView, teamItemView);
    }
    // This line is only reachable through the single break, so id here is always
    // R.id.teamItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
