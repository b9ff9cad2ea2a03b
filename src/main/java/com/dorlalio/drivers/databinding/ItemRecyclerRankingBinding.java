/*
 * Binds a ranking row: a LinearLayout root containing a RankingItemView. inflate builds
 * R.layout.item_recycler_ranking, then bind finds the RankingItemView by ID and wraps both views.
 * If that ID is absent, bind throws a NullPointerException carrying its resource name.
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
import com.dorlalio.drivers.module.statistics.view.RankingItemView;

public final class ItemRecyclerRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row's content view; getRoot() returns the enclosing LinearLayout, not this field.
   */
  @NonNull
  public final RankingItemView rankingItem;

  private ItemRecyclerRankingBinding(@NonNull LinearLayout rootView,
      @NonNull RankingItemView rankingItem) {
    this.rootView = rootView;
    this.rankingItem = rankingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so inflate returns the root that bind casts to
    // LinearLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rankingItem;
      RankingItemView rankingItem = (RankingItemView) rootView.findViewById(id);
      if (rankingItem == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before any root type mismatch.
      return new ItemRecyclerRankingBinding((LinearLayout) rootView, rankingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
