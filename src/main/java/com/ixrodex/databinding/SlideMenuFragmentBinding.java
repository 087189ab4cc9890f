/*
 * Wraps the slide-menu fragment layout, whose root is a SmartRefreshLayout, and exposes its close
 * area, footer and header containers and item list as fields. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SlideMenuFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout slideMenuClose;

  @NonNull
  public final FrameLayout slideMenuFooter;

  @NonNull
  public final FrameLayout slideMenuHeader;

  @NonNull
  public final RecyclerView slideMenuList;

  private SlideMenuFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout slideMenuClose, @NonNull FrameLayout slideMenuFooter,
      @NonNull FrameLayout slideMenuHeader, @NonNull RecyclerView slideMenuList) {
    this.rootView = rootView;
    this.slideMenuClose = slideMenuClose;
    this.slideMenuFooter = slideMenuFooter;
    this.slideMenuHeader = slideMenuHeader;
    this.slideMenuList = slideMenuList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is always the
    // inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.slide_menu_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.slide_menu_close;
      FrameLayout slideMenuClose = rootView.findViewById(id);
      if (slideMenuClose == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer;
      FrameLayout slideMenuFooter = rootView.findViewById(id);
      if (slideMenuFooter == null) {
        break missingId;
      }

      id = R.id.slide_menu_header;
      FrameLayout slideMenuHeader = rootView.findViewById(id);
      if (slideMenuHeader == null) {
        break missingId;
      }

      id = R.id.slide_menu_list;
      RecyclerView slideMenuList = rootView.findViewById(id);
      if (slideMenuList == null) {
        break missingId;
      }

      // The cast requires the root of slide_menu_fragment to be a SmartRefreshLayout; any other
      // root type throws ClassCastException here.
      return new SlideMenuFragmentBinding((SmartRefreshLayout) rootView, slideMenuClose,
          slideMenuFooter, slideMenuHeader, slideMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, for example one ending in
    // id/slide_menu_list when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
