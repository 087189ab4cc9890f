/*
 * Binds the layout spaces_map_maps_selector, which has a CardView root containing one
 * RecyclerView. inflate builds the view, adds it to a parent only on request, and hands the root
 * to bind. bind fails with the missing id if the list is absent and otherwise casts the root and
 * stores both references.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class SpacesMapMapsSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView spacesMapFloorSelectorContainer;

  private SpacesMapMapsSelectorBinding(@NonNull CardView rootView,
      @NonNull RecyclerView spacesMapFloorSelectorContainer) {
    this.rootView = rootView;
    this.spacesMapFloorSelectorContainer = spacesMapFloorSelectorContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesMapMapsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesMapMapsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout params for that parent while
    // still returning the card itself for bind.
    View root = inflater.inflate(R.layout.spaces_map_maps_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesMapMapsSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required lookup, so when it fails the error always names
      // spaces_map_floor_selector_container.
      id = R.id.spaces_map_floor_selector_container;
      RecyclerView spacesMapFloorSelectorContainer = rootView.findViewById(id);
      if (spacesMapFloorSelectorContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when the list itself was
      // found.
      return new SpacesMapMapsSelectorBinding((CardView) rootView, spacesMapFloorSelectorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
