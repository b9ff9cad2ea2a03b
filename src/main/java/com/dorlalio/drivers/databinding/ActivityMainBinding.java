/*
 * Binds the main layout, whose root is a DrawerLayout, to typed fields for a MainBottomView, a
 * LinearLayout, a MainMenuView, a TabLayout, a ViewPager2 and a MainToolbarView. inflate loads
 * R.layout.activity_main and delegates to bind, which resolves each child by id and throws if one
 * is absent. The references are final, so they stay fixed for the binding's lifetime.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.main.view.MainBottomView;
import com.dorlalio.drivers.module.main.view.MainMenuView;
import com.dorlalio.drivers.module.main.view.MainToolbarView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MainBottomView mainBottomView;

  @NonNull
  public final LinearLayout mainContentLayout;

  /**
   * Refers to the same DrawerLayout object as rootView; bind fills it from the root itself, not
   * from a lookup.
   */
  @NonNull
  public final DrawerLayout mainMenuLayout;

  @NonNull
  public final MainMenuView mainMenuView;

  @NonNull
  public final TabLayout mainTabsLayout;

  @NonNull
  public final ViewPager2 mainVpContent;

  @NonNull
  public final MainToolbarView toolbarView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MainBottomView mainBottomView, @NonNull LinearLayout mainContentLayout,
      @NonNull DrawerLayout mainMenuLayout, @NonNull MainMenuView mainMenuView,
      @NonNull TabLayout mainTabsLayout, @NonNull ViewPager2 mainVpContent,
      @NonNull MainToolbarView toolbarView) {
    this.rootView = rootView;
    this.mainBottomView = mainBottomView;
    this.mainContentLayout = mainContentLayout;
    this.mainMenuLayout = mainMenuLayout;
    this.mainMenuView = mainMenuView;
    this.mainTabsLayout = mainTabsLayout;
    this.mainVpContent = mainVpContent;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater so that the returned view is the layout root even
    // when a parent is given. Attaching, when requested, happens on the next line and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.mainBottomView;
      MainBottomView mainBottomView = rootView.findViewById(id);
      if (mainBottomView == null) {
        break missingId;
      }

      id = R.id.mainContentLayout;
      LinearLayout mainContentLayout = rootView.findViewById(id);
      if (mainContentLayout == null) {
        break missingId;
      }

      // No null check or id update here: the root is cast directly, so a root that is not a
      // DrawerLayout fails with ClassCastException rather than the missing-view error.
      DrawerLayout mainMenuLayout = (DrawerLayout) rootView;

      id = R.id.mainMenuView;
      MainMenuView mainMenuView = rootView.findViewById(id);
      if (mainMenuView == null) {
        break missingId;
      }

      id = R.id.mainTabsLayout;
      TabLayout mainTabsLayout = rootView.findViewById(id);
      if (mainTabsLayout == null) {
        break missingId;
      }

      id = R.id.mainVpContent;
      ViewPager2 mainVpContent = rootView.findViewById(id);
      if (mainVpContent == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      MainToolbarView toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        // A missing toolbarView is only detected after the five lookups before it have succeeded.
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, now stored in two
      // fields.
      return new ActivityMainBinding((DrawerLayout) rootView, mainBottomView, mainContentLayout,
          mainMenuLayout, mainMenuView, mainTabsLayout, mainVpContent, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
