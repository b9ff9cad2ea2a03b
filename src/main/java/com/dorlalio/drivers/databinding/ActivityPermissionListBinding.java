/*
 * Gives typed access to the views of the activity_permission_list layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up nine required children by id in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. Otherwise
 * it casts the root to LinearLayout and keeps every view in a final field. The binding holds no
 * other state, so it stays tied to the one tree it was built from.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.settings.PermissionsItemView;

public final class ActivityPermissionListBinding implements ViewBinding {
  /**
   * Set once from the view bind searched and returned by getRoot; nothing reassigns it, so the
   * binding never points at another tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PermissionsItemView backView;

  @NonNull
  public final PermissionsItemView cameraView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View imisLine;

  @NonNull
  public final PermissionsItemView imsiView;

  @NonNull
  public final PermissionsItemView locationView;

  @NonNull
  public final PermissionsItemView powerView;

  @NonNull
  public final PermissionsItemView storageView;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final PermissionsItemView videoView;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked
   * non-null.
   */
  private ActivityPermissionListBinding(@NonNull LinearLayout rootView,
      @NonNull PermissionsItemView backView, @NonNull PermissionsItemView cameraView,
      @NonNull View imisLine, @NonNull PermissionsItemView imsiView,
      @NonNull PermissionsItemView locationView, @NonNull PermissionsItemView powerView,
      @NonNull PermissionsItemView storageView, @NonNull TextView tvListTitle,
      @NonNull PermissionsItemView videoView) {
    this.rootView = rootView;
    this.backView = backView;
    this.cameraView = cameraView;
    this.imisLine = imisLine;
    this.imsiView = imsiView;
    this.locationView = locationView;
    this.powerView = powerView;
    this.storageView = storageView;
    this.tvListTitle = tvListTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached, with no parent to turn its
    // layout attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes become layout parameters, but false
    // keeps the inflater from attaching it; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_permission_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backView;
      // findViewById checks the root itself and then its descendants, so a child is found however
      // deep it sits in the inflated tree.
      PermissionsItemView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PermissionsItemView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imisLine;
      View imisLine = rootView.findViewById(id);
      if (imisLine == null) {
        break missingId;
      }

      id = R.id.imsiView;
      PermissionsItemView imsiView = rootView.findViewById(id);
      if (imsiView == null) {
        break missingId;
      }

      id = R.id.locationView;
      PermissionsItemView locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.powerView;
      PermissionsItemView powerView = rootView.findViewById(id);
      if (powerView == null) {
        break missingId;
      }

      id = R.id.storageView;
      PermissionsItemView storageView = rootView.findViewById(id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      PermissionsItemView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityPermissionListBinding((LinearLayout) rootView, backView, cameraView,
          imisLine, imsiView, locationView, powerView, storageView, tvListTitle, videoView);
    }
    // Example: if backView is found but cameraView is absent, id still holds R.id.cameraView and
    // the seven views after it are never looked up. getResourceName turns the id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
