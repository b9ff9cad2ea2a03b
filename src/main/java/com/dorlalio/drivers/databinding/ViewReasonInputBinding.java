/*
 * Gives typed access to the six views of the view_reason_input layout, which sit under a
 * LinearLayout root: an EditText, two LinearLayout containers, an ImageView and two TextViews. The
 * one-argument inflate delegates with no parent, and the three-argument one may add the root to
 * parent. Both end in bind, which looks the views up by id and either builds the instance or
 * throws, naming the first missing view.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewReasonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvLeftTile;

  @NonNull
  public final TextView tvTime;

  private ViewReasonInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull LinearLayout inputLayout, @NonNull ImageView ivDate,
      @NonNull LinearLayout timeLayout, @NonNull TextView tvLeftTile, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.inputLayout = inputLayout;
    this.ivDate = ivDate;
    this.timeLayout = timeLayout;
    this.tvLeftTile = tvLeftTile;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReasonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReasonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is used below without a
    // check.
    View root = inflater.inflate(R.layout.view_reason_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReasonInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editContent;
      // editContent is requested as an EditText; a view with this id of another type throws
      // ClassCastException rather than reaching the missing-id error.
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvLeftTile;
      TextView tvLeftTile = rootView.findViewById(id);
      if (tvLeftTile == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the type getRoot returns.
      return new ViewReasonInputBinding((LinearLayout) rootView, editContent, inputLayout, ivDate,
          timeLayout, tvLeftTile, tvTime);
    }
    // The message is "Missing required view with ID: " followed by the full resource name, for
    // example one ending in id/tvTime when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
