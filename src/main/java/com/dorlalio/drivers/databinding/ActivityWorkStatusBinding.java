/*
 * Binds the activity_work_status layout, a LinearLayoutCompat root holding a radio group and three
 * radio buttons, to typed fields. Both inflate paths inflate the layout and delegate to bind. bind
 * looks up the group and then each button by id, stopping at the first one that is absent. Each
 * instance is immutable and is created only after all four views are found.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ActivityWorkStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBusy;

  @NonNull
  public final RadioButton rbOffline;

  @NonNull
  public final RadioButton rbOnline;

  private ActivityWorkStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBusy, @NonNull RadioButton rbOffline,
      @NonNull RadioButton rbOnline) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbBusy = rbBusy;
    this.rbOffline = rbOffline;
    this.rbOnline = rbOnline;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the layout params. Adding
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_work_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run group, busy, offline, online. If every button were missing, only rbBusy would be
    // named because the group check passes first.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbBusy;
      RadioButton rbBusy = rootView.findViewById(id);
      if (rbBusy == null) {
        break missingId;
      }

      id = R.id.rbOffline;
      RadioButton rbOffline = rootView.findViewById(id);
      if (rbOffline == null) {
        break missingId;
      }

      id = R.id.rbOnline;
      RadioButton rbOnline = rootView.findViewById(id);
      if (rbOnline == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityWorkStatusBinding((LinearLayoutCompat) rootView, radioGroup, rbBusy,
          rbOffline, rbOnline);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
