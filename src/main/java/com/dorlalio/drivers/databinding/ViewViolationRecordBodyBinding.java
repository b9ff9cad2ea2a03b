/*
 * Binds the violation record body layout: its LinearLayout root plus four descendants, namely a
 * MultipleStatusView, a LinearLayout, a RecyclerView and a TextView, each found by ID. The inflate
 * overloads build the tree from R.layout.view_violation_record_body and hand the root to bind.
 * bind either returns every view or throws, naming the first missing ID.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.drivers.R;

public final class ViewViolationRecordBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvRecordNum;

  private ViewViolationRecordBodyBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull LinearLayout numLayout,
      @NonNull RecyclerView recycler, @NonNull TextView tvRecordNum) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.numLayout = numLayout;
    this.recycler = recycler;
    this.tvRecordNum = tvRecordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViolationRecordBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is needed only when attachToParent is true, because addView is then called on it;
   * with null it throws NullPointerException.
   */
  @NonNull
  public static ViewViolationRecordBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which the LinearLayout cast
    // in bind relies on.
    View root = inflater.inflate(R.layout.view_violation_record_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run multipleStatusView, numLayout, recycler, then tvRecordNum, and the first one that
   * is absent ends the search.
   */
  @NonNull
  public static ViewViolationRecordBodyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.numLayout;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvRecordNum;
      TextView tvRecordNum = rootView.findViewById(id);
      if (tvRecordNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all four
      // lookups succeed.
      return new ViewViolationRecordBodyBinding((LinearLayout) rootView, multipleStatusView,
          numLayout, recycler, tvRecordNum);
    }
    // id still holds the ID of the lookup that failed, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
