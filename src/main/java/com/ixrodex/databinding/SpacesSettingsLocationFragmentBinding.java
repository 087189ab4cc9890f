/*
 * Binds the views of the spaces_settings_location_fragment layout to typed final fields: one
 * CButton and three pairs of TextView and LinearLayout. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required ID under the root and builds an instance
 * only when all seven views are found. Otherwise it throws, naming the first absent ID. getRoot
 * returns the root LinearLayout.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class SpacesSettingsLocationFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given to that class. It is reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton spacesDefaultUpdate;

  @NonNull
  public final TextView spacesSettingsLocationBuilding;

  @NonNull
  public final LinearLayout spacesSettingsLocationBuildingLayout;

  @NonNull
  public final TextView spacesSettingsLocationCampus;

  @NonNull
  public final LinearLayout spacesSettingsLocationCampusLayout;

  @NonNull
  public final TextView spacesSettingsLocationFloor;

  @NonNull
  public final LinearLayout spacesSettingsLocationFloorLayout;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private SpacesSettingsLocationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CButton spacesDefaultUpdate, @NonNull TextView spacesSettingsLocationBuilding,
      @NonNull LinearLayout spacesSettingsLocationBuildingLayout,
      @NonNull TextView spacesSettingsLocationCampus,
      @NonNull LinearLayout spacesSettingsLocationCampusLayout,
      @NonNull TextView spacesSettingsLocationFloor,
      @NonNull LinearLayout spacesSettingsLocationFloorLayout) {
    this.rootView = rootView;
    this.spacesDefaultUpdate = spacesDefaultUpdate;
    this.spacesSettingsLocationBuilding = spacesSettingsLocationBuilding;
    this.spacesSettingsLocationBuildingLayout = spacesSettingsLocationBuildingLayout;
    this.spacesSettingsLocationCampus = spacesSettingsLocationCampus;
    this.spacesSettingsLocationCampusLayout = spacesSettingsLocationCampusLayout;
    this.spacesSettingsLocationFloor = spacesSettingsLocationFloor;
    this.spacesSettingsLocationFloorLayout = spacesSettingsLocationFloorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached;
   * the caller must add it.
   */
  @NonNull
  public static SpacesSettingsLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesSettingsLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching is wanted, so the parent only supplies
    // layout params here. The attaching is done by addView below, and bind still receives the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.spaces_settings_location_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesSettingsLocationFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves this block with id still holding the ID that failed, so the code
    // after the block can name it. Reaching the return means all seven lookups succeeded. For
    // example, if both the campus and floor views are absent, the break happens at the campus
    // check and only that ID is reported.
    missingId: {
      id = R.id.spaces_default_update;
      // findViewById searches rootView and its descendants. A view with this ID but of another
      // class fails this assignment with a ClassCastException instead of being reported as
      // missing.
      CButton spacesDefaultUpdate = rootView.findViewById(id);
      if (spacesDefaultUpdate == null) {
        break missingId;
      }

      id = R.id.spaces_settings_location_building;
      TextView spacesSettingsLocationBuilding = rootView.findViewById(id);
      if (spacesSettingsLocationBuilding == null) {
        break missingId;
      }

      id = R.id.spaces_settings_location_building_layout;
      LinearLayout spacesSettingsLocationBuildingLayout = rootView.findViewById(id);
      if (spacesSettingsLocationBuildingLayout == null) {
        break missingId;
      }

      id = R.id.spaces_settings_location_campus;
      TextView spacesSettingsLocationCampus = rootView.findViewById(id);
      if (spacesSettingsLocationCampus == null) {
        break missingId;
      }

      id = R.id.spaces_settings_location_campus_layout;
      LinearLayout spacesSettingsLocationCampusLayout = rootView.findViewById(id);
      if (spacesSettingsLocationCampusLayout == null) {
        break missingId;
      }

      id = R.id.spaces_settings_location_floor;
      TextView spacesSettingsLocationFloor = rootView.findViewById(id);
      if (spacesSettingsLocationFloor == null) {
        break missingId;
      }

      id = R.id.spaces_settings_location_floor_layout;
      LinearLayout spacesSettingsLocationFloorLayout = rootView.findViewById(id);
      if (spacesSettingsLocationFloorLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new SpacesSettingsLocationFragmentBinding((LinearLayout) rootView, spacesDefaultUpdate,
          spacesSettingsLocationBuilding, spacesSettingsLocationBuildingLayout,
          spacesSettingsLocationCampus, spacesSettingsLocationCampusLayout,
          spacesSettingsLocationFloor, spacesSettingsLocationFloorLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
