/*
 * Binds a violation progress layout that is inflated straight into a caller-supplied ViewGroup, so
 * the binding's root is that parent and not a view of its own. inflate attaches the layout's
 * contents to parent and then calls bind on parent. bind resolves four TextViews and three plain
 * Views by ID in order and throws, naming the first one absent. Because the lookups search the
 * whole parent, a view elsewhere in it with a matching ID could be found instead of the layout's
 * own.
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

public final class ViewViolationProgressBinding implements ViewBinding {
  /**
   * Typed as View with no cast in bind, so any view, including the parent ViewGroup from inflate,
   * can serve as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView approvalProgressItemStatus;

  @NonNull
  public final TextView approvalProgressItemStatus2;

  @NonNull
  public final TextView approvalProgressItemTime;

  @NonNull
  public final TextView approvalProgressItemTime2;

  /**
   * viewDot, viewDot2 and viewLine are held as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewDot2;

  @NonNull
  public final View viewLine;

  private ViewViolationProgressBinding(@NonNull View rootView,
      @NonNull TextView approvalProgressItemStatus, @NonNull TextView approvalProgressItemStatus2,
      @NonNull TextView approvalProgressItemTime, @NonNull TextView approvalProgressItemTime2,
      @NonNull View viewDot, @NonNull View viewDot2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.approvalProgressItemStatus = approvalProgressItemStatus;
    this.approvalProgressItemStatus2 = approvalProgressItemStatus2;
    this.approvalProgressItemTime = approvalProgressItemTime;
    this.approvalProgressItemTime2 = approvalProgressItemTime2;
    this.viewDot = viewDot;
    this.viewDot2 = viewDot2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it requires a parent; requireNonNull throws
   * NullPointerException with the message "parent" before anything is inflated.
   */
  @NonNull
  public static ViewViolationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so the result is ignored and parent is bound. Each call adds another copy of
    // the contents to parent.
    inflater.inflate(R.layout.view_violation_progress, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose subtree contains all seven IDs; nothing is cast, so the type of the
   * root is never checked.
   */
  @NonNull
  public static ViewViolationProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run from the two status texts through the time texts and dots to viewLine; if
    // several are absent, the earliest in that order is reported.
    missingId: {
      id = R.id.approvalProgressItemStatus;
      TextView approvalProgressItemStatus = rootView.findViewById(id);
      if (approvalProgressItemStatus == null) {
        break missingId;
      }

      id = R.id.approvalProgressItemStatus2;
      TextView approvalProgressItemStatus2 = rootView.findViewById(id);
      if (approvalProgressItemStatus2 == null) {
        break missingId;
      }

      id = R.id.approvalProgressItemTime;
      TextView approvalProgressItemTime = rootView.findViewById(id);
      if (approvalProgressItemTime == null) {
        break missingId;
      }

      id = R.id.approvalProgressItemTime2;
      TextView approvalProgressItemTime2 = rootView.findViewById(id);
      if (approvalProgressItemTime2 == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewDot2;
      View viewDot2 = rootView.findViewById(id);
      if (viewDot2 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed uncast, so getRoot returns the same view, for example the parent given
      // to inflate.
      return new ViewViolationProgressBinding(rootView, approvalProgressItemStatus,
          approvalProgressItemStatus2, approvalProgressItemTime, approvalProgressItemTime2,
          viewDot, viewDot2, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
