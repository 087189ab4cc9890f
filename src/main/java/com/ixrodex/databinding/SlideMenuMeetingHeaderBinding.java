/*
 * Wraps the meeting slide-menu header layout: an AvatarView and three texts for company, name and
 * title inside a ConstraintLayout root. inflate uses the same inflate-then-bind path as the other
 * view bindings, and bind resolves each child by id, failing on the first missing one. It holds no
 * user and sets no text; callers write to the exposed views themselves.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;

public final class SlideMenuMeetingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView slideMenuAvatar;

  /**
   * Refers to the same object as rootView, since both hold the layout's root.
   */
  @NonNull
  public final ConstraintLayout slideMenuHeaderLayout;

  @NonNull
  public final TextView slideMenuMeetingCompany;

  @NonNull
  public final TextView slideMenuMeetingName;

  @NonNull
  public final TextView slideMenuMeetingTitle;

  private SlideMenuMeetingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView slideMenuAvatar, @NonNull ConstraintLayout slideMenuHeaderLayout,
      @NonNull TextView slideMenuMeetingCompany, @NonNull TextView slideMenuMeetingName,
      @NonNull TextView slideMenuMeetingTitle) {
    this.rootView = rootView;
    this.slideMenuAvatar = slideMenuAvatar;
    this.slideMenuHeaderLayout = slideMenuHeaderLayout;
    this.slideMenuMeetingCompany = slideMenuMeetingCompany;
    this.slideMenuMeetingName = slideMenuMeetingName;
    this.slideMenuMeetingTitle = slideMenuMeetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideMenuMeetingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attachment; the caller places getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuMeetingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the header itself rather than the parent.
    View root = inflater.inflate(R.layout.slide_menu_meeting_header, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideMenuMeetingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is checked first, so a layout missing several views reports the avatar id
      // before any text id.
      id = R.id.slide_menu_avatar;
      AvatarView slideMenuAvatar = rootView.findViewById(id);
      if (slideMenuAvatar == null) {
        break missingId;
      }

      // The header layout needs no lookup because it is the root view itself, cast to
      // ConstraintLayout; a root of another type throws ClassCastException here.
      ConstraintLayout slideMenuHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.slide_menu_meeting_company;
      TextView slideMenuMeetingCompany = rootView.findViewById(id);
      if (slideMenuMeetingCompany == null) {
        break missingId;
      }

      id = R.id.slide_menu_meeting_name;
      TextView slideMenuMeetingName = rootView.findViewById(id);
      if (slideMenuMeetingName == null) {
        break missingId;
      }

      id = R.id.slide_menu_meeting_title;
      TextView slideMenuMeetingTitle = rootView.findViewById(id);
      if (slideMenuMeetingTitle == null) {
        break missingId;
      }

      return new SlideMenuMeetingHeaderBinding((ConstraintLayout) rootView, slideMenuAvatar,
          slideMenuHeaderLayout, slideMenuMeetingCompany, slideMenuMeetingName,
          slideMenuMeetingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last lookup attempted, which is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
