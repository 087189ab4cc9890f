/*
 * Wraps one inflated spaces_booked_desk_item layout, rooted at a CardView, with typed references
 * to its eight child views. inflate builds the tree and passes the root to bind. bind finds each
 * view by id in turn and builds the instance through the private constructor only when all eight
 * are present. One of the views is declared as DesksLayoutView, so the layout must hold a view of
 * that class under its id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.spaces.booked.widget.DesksLayoutView;
import com.ixrodex.widget.CButton;

public final class SpacesBookedDeskItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView spacesBookedDeskAmenities;

  @NonNull
  public final LinearLayout spacesBookedDeskAmenitiesLayout;

  @NonNull
  public final DesksLayoutView spacesBookedDeskDesks;

  @NonNull
  public final CButton spacesBookedDeskGo;

  @NonNull
  public final TextView spacesBookedDeskLocation;

  @NonNull
  public final TextView spacesBookedDeskName;

  @NonNull
  public final TextView spacesBookedDeskTimeFrame;

  /**
   * Its id, spaces_desks_cancel, has a different prefix from the other ids here, and bind looks it
   * up under that exact name.
   */
  @NonNull
  public final CButton spacesDesksCancel;

  private SpacesBookedDeskItemBinding(@NonNull CardView rootView,
      @NonNull TextView spacesBookedDeskAmenities,
      @NonNull LinearLayout spacesBookedDeskAmenitiesLayout,
      @NonNull DesksLayoutView spacesBookedDeskDesks, @NonNull CButton spacesBookedDeskGo,
      @NonNull TextView spacesBookedDeskLocation, @NonNull TextView spacesBookedDeskName,
      @NonNull TextView spacesBookedDeskTimeFrame, @NonNull CButton spacesDesksCancel) {
    this.rootView = rootView;
    this.spacesBookedDeskAmenities = spacesBookedDeskAmenities;
    this.spacesBookedDeskAmenitiesLayout = spacesBookedDeskAmenitiesLayout;
    this.spacesBookedDeskDesks = spacesBookedDeskDesks;
    this.spacesBookedDeskGo = spacesBookedDeskGo;
    this.spacesBookedDeskLocation = spacesBookedDeskLocation;
    this.spacesBookedDeskName = spacesBookedDeskName;
    this.spacesBookedDeskTimeFrame = spacesBookedDeskTimeFrame;
    this.spacesDesksCancel = spacesDesksCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given container layout params; the caller
   * adds it to a hierarchy itself.
   */
  @NonNull
  public static SpacesBookedDeskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesBookedDeskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the return value even when a
    // parent is given, so bind receives the CardView and not the parent.
    View root = inflater.inflate(R.layout.spaces_booked_desk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null leaves the block with id still set to that
   * view's id. For example, if only spaces_desks_cancel is missing, seven lookups succeed and the
   * error names spaces_desks_cancel.
   */
  @NonNull
  public static SpacesBookedDeskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.spaces_booked_desk_amenities;
      TextView spacesBookedDeskAmenities = rootView.findViewById(id);
      if (spacesBookedDeskAmenities == null) {
        break missingId;
      }

      id = R.id.spaces_booked_desk_amenities_layout;
      LinearLayout spacesBookedDeskAmenitiesLayout = rootView.findViewById(id);
      if (spacesBookedDeskAmenitiesLayout == null) {
        break missingId;
      }

      id = R.id.spaces_booked_desk_desks;
      // The view under this id must be a DesksLayoutView; a view of a different type fails with
      // ClassCastException instead of the missing-view error.
      DesksLayoutView spacesBookedDeskDesks = rootView.findViewById(id);
      if (spacesBookedDeskDesks == null) {
        break missingId;
      }

      id = R.id.spaces_booked_desk_go;
      CButton spacesBookedDeskGo = rootView.findViewById(id);
      if (spacesBookedDeskGo == null) {
        break missingId;
      }

      id = R.id.spaces_booked_desk_location;
      TextView spacesBookedDeskLocation = rootView.findViewById(id);
      if (spacesBookedDeskLocation == null) {
        break missingId;
      }

      id = R.id.spaces_booked_desk_name;
      TextView spacesBookedDeskName = rootView.findViewById(id);
      if (spacesBookedDeskName == null) {
        break missingId;
      }

      id = R.id.spaces_booked_desk_time_frame;
      TextView spacesBookedDeskTimeFrame = rootView.findViewById(id);
      if (spacesBookedDeskTimeFrame == null) {
        break missingId;
      }

      id = R.id.spaces_desks_cancel;
      CButton spacesDesksCancel = rootView.findViewById(id);
      if (spacesDesksCancel == null) {
        break missingId;
      }

      // The root cast requires the outermost element of the layout to be a CardView.
      return new SpacesBookedDeskItemBinding((CardView) rootView, spacesBookedDeskAmenities,
          spacesBookedDeskAmenitiesLayout, spacesBookedDeskDesks, spacesBookedDeskGo,
          spacesBookedDeskLocation, spacesBookedDeskName, spacesBookedDeskTimeFrame,
          spacesDesksCancel);
    }
    // The numeric id is turned into its full resource name, so the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
