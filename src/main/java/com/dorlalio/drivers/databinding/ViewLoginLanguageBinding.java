/*
 * Wraps the view_main_language layout... correction: Wraps the view_login_language layout in a
 * typed holder. inflate builds the view tree and hands its root to bind, which looks up four child
 * views by ID and keeps them in final fields next to the root. Lookups run in a fixed order, and
 * the first absent one aborts with a NullPointerException naming that ID.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;

public final class ViewLoginLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView languageCN;

  @NonNull
  public final ImageView languageEN;

  @NonNull
  public final ImageView languageKM;

  @NonNull
  public final RelativeLayout languageLayout;

  private ViewLoginLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView languageCN,
      @NonNull ImageView languageEN, @NonNull ImageView languageKM,
      @NonNull RelativeLayout languageLayout) {
    this.rootView = rootView;
    this.languageCN = languageCN;
    this.languageEN = languageEN;
    this.languageKM = languageKM;
    this.languageLayout = languageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, but attaching is
    // left to addView below. That means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that was
    // not found.
    missingId: {
      id = R.id.languageCN;
      ImageView languageCN = rootView.findViewById(id);
      if (languageCN == null) {
        break missingId;
      }

      id = R.id.languageEN;
      ImageView languageEN = rootView.findViewById(id);
      if (languageEN == null) {
        break missingId;
      }

      id = R.id.languageKM;
      ImageView languageKM = rootView.findViewById(id);
      if (languageKM == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      RelativeLayout languageLayout = rootView.findViewById(id);
      if (languageLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type would throw
      // ClassCastException here.
      return new ViewLoginLanguageBinding((LinearLayout) rootView, languageCN, languageEN,
          languageKM, languageLayout);
    }
    // If languageKM is absent, id equals R.id.languageKM and the message ends with its
    // package:id/languageKM resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
