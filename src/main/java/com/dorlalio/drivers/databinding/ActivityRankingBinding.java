/*
 * Binds the activity_ranking layout to typed fields, mixing a plain RecyclerView with
 * refresh-layout, status-view and app-specific ranking views. inflate builds the tree and defers
 * to bind. bind looks up seven ids one after another and throws a NullPointerException naming the
 * first missing id. Only when all seven are found does it cast the root to LinearLayout and
 * construct the binding. Callers reach each view through its public final field and the root
 * through getRoot.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.statistics.view.RankingHeaderView;
import com.dorlalio.drivers.module.statistics.view.RankingItemView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers get that type without casting; bind's cast
   * guarantees it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader headerLayout;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final RankingItemView ownRank;

  @NonNull
  public final RankingHeaderView rankingHeaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private, so bind is the only way to build one; the argument order must match bind's call, and
   * several views share similar types, so a swap would bind the wrong view.
   */
  private ActivityRankingBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter footer,
      @NonNull ClassicsHeader headerLayout, @NonNull MultipleStatusView multipleStatusView,
      @NonNull RankingItemView ownRank, @NonNull RankingHeaderView rankingHeaderView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.footer = footer;
    this.headerLayout = headerLayout;
    this.multipleStatusView = multipleStatusView;
    this.ownRank = ownRank;
    this.rankingHeaderView = rankingHeaderView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the caller gets a detached root to set as
    // content or add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are honoured, but false here means
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.footer;
      // Each lookup starts from the root and searches its whole subtree, so a view is found
      // however deep it is nested.
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ClassicsHeader headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.multipleStatusView;
      // The declared type decides the cast, so a view with this id but of another class throws
      // ClassCastException rather than counting as missing.
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.ownRank;
      RankingItemView ownRank = rootView.findViewById(id);
      if (ownRank == null) {
        break missingId;
      }

      id = R.id.rankingHeaderView;
      RankingHeaderView rankingHeaderView = rootView.findViewById(id);
      if (rankingHeaderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityRankingBinding((LinearLayout) rootView, footer, headerLayout,
          multipleStatusView, ownRank, rankingHeaderView, recyclerView, smartRefresh);
    }
    // Example: if footer, headerLayout and multipleStatusView are found but ownRank is not, id
    // still holds R.id.ownRank, the last three views are never searched, and the message carries
    // ownRank's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
