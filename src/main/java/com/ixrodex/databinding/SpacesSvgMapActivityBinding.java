/*
 * Binds the spaces_svg_map_activity layout, exposing its FrameLayout container and TitleBar as
 * final fields alongside the LinearLayout root. inflate builds the tree and forwards it to bind.
 * bind checks both IDs in order and throws, naming the first one that is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.melvetix.widget.title.TitleBar;

public final class SpacesSvgMapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout spacesSvgMapActivityContainer;

  @NonNull
  public final TitleBar spacesSvgMapActivityTitle;

  /**
   * Private; bind calls it only after both views have been found.
   */
  private SpacesSvgMapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout spacesSvgMapActivityContainer,
      @NonNull TitleBar spacesSvgMapActivityTitle) {
    this.rootView = rootView;
    this.spacesSvgMapActivityContainer = spacesSvgMapActivityContainer;
    this.spacesSvgMapActivityTitle = spacesSvgMapActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesSvgMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesSvgMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. addView below does the attaching, only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.spaces_svg_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesSvgMapActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With two lookups, a missing container is reported even if the title bar is also absent,
    // because the container is checked first.
    missingId: {
      id = R.id.spaces_svg_map_activity_container;
      FrameLayout spacesSvgMapActivityContainer = rootView.findViewById(id);
      if (spacesSvgMapActivityContainer == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_activity_title;
      TitleBar spacesSvgMapActivityTitle = rootView.findViewById(id);
      if (spacesSvgMapActivityTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new SpacesSvgMapActivityBinding((LinearLayout) rootView,
          spacesSvgMapActivityContainer, spacesSvgMapActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
