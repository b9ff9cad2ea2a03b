/*
 * Binds three TextViews of the view_ranking_item layout, looked up under a root that inflate sets
 * to the caller's parent. inflate requires a non-null parent, adds the layout's views into it and
 * calls bind on that parent. bind resolves tvCenterTitle, tvLeftTile and tvRightTitle in that
 * order and throws, naming the first one missing.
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

public final class ViewRankingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvLeftTile;

  @NonNull
  public final TextView tvRightTitle;

  private ViewRankingItemBinding(@NonNull View rootView, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvLeftTile, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftTile = tvLeftTile;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The return value of inflate is ignored and parent is bound instead, so getRoot later returns
    // the parent, not the inflated views.
    inflater.inflate(R.layout.view_ranking_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRankingItemBinding bind(@NonNull View rootView) {
    int id;
    // If parent already holds another view with one of these ids, findViewById may return that
    // view instead of the one just inflated.
    missingId: {
      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftTile;
      TextView tvLeftTile = rootView.findViewById(id);
      if (tvLeftTile == null) {
        break missingId;
      }

      id = R.id.tvRightTitle;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The three lookups have all succeeded here, so each stored reference is non-null as the
      // annotations state.
      return new ViewRankingItemBinding(rootView, tvCenterTitle, tvLeftTile, tvRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
