/*
 * Binds the meeting_activity layout to typed references for two FrameLayouts and a TitleBar found
 * by id, plus the root itself, which must be an AdvancedDrawerLayout. The inflate overloads create
 * the tree and pass it to bind. Bind checks each lookup and builds the binding only when every
 * view is present; otherwise it throws with the resource name of the missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.legacy.widget.AdvancedDrawerLayout;
import com.melvetix.widget.title.TitleBar;

public final class MeetingActivityBinding implements ViewBinding {
  @NonNull
  private final AdvancedDrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final AdvancedDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout meetingRightMenu;

  @NonNull
  public final TitleBar titleBar;

  private MeetingActivityBinding(@NonNull AdvancedDrawerLayout rootView,
      @NonNull FrameLayout container, @NonNull AdvancedDrawerLayout drawerLayout,
      @NonNull FrameLayout meetingRightMenu, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.meetingRightMenu = meetingRightMenu;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public AdvancedDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so LayoutParams come from the parent while adding is left
    // to the flag below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // No lookup and no null check happen here, because the root itself is the drawer. A root of
      // another type throws ClassCastException at this cast, before the remaining ids are
      // searched.
      AdvancedDrawerLayout drawerLayout = (AdvancedDrawerLayout) rootView;

      id = R.id.meeting_right_menu;
      FrameLayout meetingRightMenu = rootView.findViewById(id);
      if (meetingRightMenu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new MeetingActivityBinding((AdvancedDrawerLayout) rootView, container, drawerLayout,
          meetingRightMenu, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
