/*
 * Binds the layout spaces_map_resources_fragment, whose root is a SmartRefreshLayout containing
 * one RecyclerView. inflate creates the view, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up the list by id, throws naming that id if it is missing, and
 * otherwise casts the root and stores both references in final fields.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SpacesMapResourcesFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView spacesMapRoomsContainer;

  private SpacesMapResourcesFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView spacesMapRoomsContainer) {
    this.rootView = rootView;
    this.spacesMapRoomsContainer = spacesMapRoomsContainer;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesMapResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesMapResourcesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The refresh layout is returned as the root instead of the parent because attachToRoot is
    // false; any attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.spaces_map_resources_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesMapResourcesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Searches the root and its descendants, so the list may sit at any depth below the refresh
      // layout.
      id = R.id.spaces_map_rooms_container;
      RecyclerView spacesMapRoomsContainer = rootView.findViewById(id);
      if (spacesMapRoomsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a SmartRefreshLayout.
      return new SpacesMapResourcesFragmentBinding((SmartRefreshLayout) rootView,
          spacesMapRoomsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
