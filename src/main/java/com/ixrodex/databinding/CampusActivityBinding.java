/*
 * Binds R.layout.campus_activity, whose root is a DrawerLayout, to typed fields for its right-menu
 * frame, content container and title bar. inflate inflates the layout detached and calls bind.
 * bind casts the root, then looks up the three children in that order, throwing with the resource
 * name of the first one missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.melvetix.widget.title.TitleBar;

public final class CampusActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final DrawerLayout campusDrawerLayout;

  @NonNull
  public final FrameLayout campusRightMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  private CampusActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout campusDrawerLayout, @NonNull FrameLayout campusRightMenu,
      @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.campusDrawerLayout = campusDrawerLayout;
    this.campusRightMenu = campusRightMenu;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the DrawerLayout itself rather than
    // parent. parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.campus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException.
      DrawerLayout campusDrawerLayout = (DrawerLayout) rootView;

      FrameLayout campusRightMenu = rootView.findViewById(R.id.campus_right_menu);
      if (campusRightMenu == null) {
        id = R.id.campus_right_menu;
        break missingId;
      }

      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      return new CampusActivityBinding(campusDrawerLayout, campusDrawerLayout,
          campusRightMenu, container, titleBar);
    }
    // id holds whichever of the three lookups failed first; later lookups are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
