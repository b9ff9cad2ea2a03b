/*
 * Holds typed references to the views of the message-centre item layout, so callers skip repeated
 * id lookups. The one-argument inflate forwards to the three-argument inflate, which builds the
 * layout and hands its root to bind. bind finds each required child, checks it is present and
 * passes them all to the private constructor. The fields are set once and never change, and a
 * missing view stops construction with an exception.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

/**
 * 功能：消息中心-item
 */
public final class ViewMessageCenterItemBinding implements ViewBinding {
  /**
   * The inflated layout's root, given back by getRoot; bind casts the view it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and bind reaches this point only after every lookup has
   * returned a non-null view.
   */
  private ViewMessageCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivMessageType,
      @NonNull ImageView ivRight, @NonNull View line, @NonNull TextView messageCount,
      @NonNull TextView tvContent, @NonNull TextView tvMessageType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivMessageType = ivMessageType;
    this.ivRight = ivRight;
    this.line = line;
    this.messageCount = messageCount;
    this.tvContent = tvContent;
    this.tvMessageType = tvMessageType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root, which the caller must add to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters without
    // attaching yet, so attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.view_message_center_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageCenterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this labelled block to the error path, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivMessageType;
      ImageView ivMessageType = rootView.findViewById(id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = rootView.findViewById(id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMessageType;
      TextView tvMessageType = rootView.findViewById(id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ViewMessageCenterItemBinding((LinearLayout) rootView, contentLayout, ivMessageType,
          ivRight, line, messageCount, tvContent, tvMessageType, tvTime);
    }
    // For example, if ivRight is absent, id holds R.id.ivRight, and the message ends with its full
    // name in the form package:id/ivRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
