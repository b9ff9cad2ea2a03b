/*
 * Wraps the empty_ranking layout, whose root must be a LinearLayout, in a binding whose only
 * public field is that root. inflate creates the layout and passes its root to bind; bind performs
 * no ID lookups.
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

import java.util.Objects;

public final class EmptyRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself: bind assigns the same cast object here and to rootView.
   */
  @NonNull
  public final LinearLayout emptyRanking;

  private EmptyRankingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyRanking) {
    this.rootView = rootView;
    this.emptyRanking = emptyRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the later addView is the only attach step; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRankingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout emptyRanking = (LinearLayout) rootView;

    return new EmptyRankingBinding((LinearLayout) rootView, emptyRanking);
  }
}
