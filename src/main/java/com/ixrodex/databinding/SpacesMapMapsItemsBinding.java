/*
 * Binds the row layout spaces_map_maps_items, which has a LinearLayout root holding a floor label
 * and a selection image. inflate creates the row, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the label first and then the image, building the object only if both
 * are found and otherwise failing with the first missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class SpacesMapMapsItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spacesMapFloorSelectorFloor;

  @NonNull
  public final ImageView spacesMapFloorSelectorSelected;

  /**
   * Private, so every instance comes from bind, which has already checked that both views are
   * non-null.
   */
  private SpacesMapMapsItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spacesMapFloorSelectorFloor,
      @NonNull ImageView spacesMapFloorSelectorSelected) {
    this.rootView = rootView;
    this.spacesMapFloorSelectorFloor = spacesMapFloorSelectorFloor;
    this.spacesMapFloorSelectorSelected = spacesMapFloorSelectorSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesMapMapsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesMapMapsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself; the row is added afterwards
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.spaces_map_maps_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesMapMapsItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the image, so if both views are missing only this id appears in the error.
      id = R.id.spaces_map_floor_selector_floor;
      TextView spacesMapFloorSelectorFloor = rootView.findViewById(id);
      if (spacesMapFloorSelectorFloor == null) {
        break missingId;
      }

      id = R.id.spaces_map_floor_selector_selected;
      ImageView spacesMapFloorSelectorSelected = rootView.findViewById(id);
      if (spacesMapFloorSelectorSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new SpacesMapMapsItemsBinding((LinearLayout) rootView, spacesMapFloorSelectorFloor,
          spacesMapFloorSelectorSelected);
    }
    // getResourceName turns the int id into its full name, so the message ends with something like
    // id/spaces_map_floor_selector_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
