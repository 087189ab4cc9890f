/*
 * Holds typed references to a user details panel: a LinearLayout root and, for each of nine
 * entries (building, department, desk, email, location, neighborhood, phone, timezone, unit), a
 * TextView paired with its enclosing LinearLayout row. inflate creates the view tree from the
 * layout resource and passes it to bind. bind looks up every row and text view by ID and only then
 * calls the private constructor, so a returned binding never has a missing view. The public fields
 * are final, so nothing changes after construction.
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

public final class UserPatchInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout attendeePatchInformation;

  /**
   * Each TextView field is paired with a field of the same name ending in Layout, and bind checks
   * both, so neither the text nor its row can be null.
   */
  @NonNull
  public final TextView userBuilding;

  @NonNull
  public final LinearLayout userBuildingLayout;

  @NonNull
  public final TextView userDept;

  @NonNull
  public final LinearLayout userDeptLayout;

  @NonNull
  public final TextView userDesk;

  @NonNull
  public final LinearLayout userDeskLayout;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final LinearLayout userEmailLayout;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final LinearLayout userLocationLayout;

  @NonNull
  public final TextView userNeighborhood;

  @NonNull
  public final LinearLayout userNeighborhoodLayout;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final LinearLayout userPhoneLayout;

  @NonNull
  public final TextView userTimezone;

  @NonNull
  public final LinearLayout userTimezoneLayout;

  @NonNull
  public final TextView userUnit;

  @NonNull
  public final LinearLayout userUnitLayout;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so all arguments are
   * non-null; the first two receive the same view.
   */
  private UserPatchInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendeePatchInformation, @NonNull TextView userBuilding,
      @NonNull LinearLayout userBuildingLayout, @NonNull TextView userDept,
      @NonNull LinearLayout userDeptLayout, @NonNull TextView userDesk,
      @NonNull LinearLayout userDeskLayout, @NonNull TextView userEmail,
      @NonNull LinearLayout userEmailLayout, @NonNull TextView userLocation,
      @NonNull LinearLayout userLocationLayout, @NonNull TextView userNeighborhood,
      @NonNull LinearLayout userNeighborhoodLayout, @NonNull TextView userPhone,
      @NonNull LinearLayout userPhoneLayout, @NonNull TextView userTimezone,
      @NonNull LinearLayout userTimezoneLayout, @NonNull TextView userUnit,
      @NonNull LinearLayout userUnitLayout) {
    this.rootView = rootView;
    this.attendeePatchInformation = attendeePatchInformation;
    this.userBuilding = userBuilding;
    this.userBuildingLayout = userBuildingLayout;
    this.userDept = userDept;
    this.userDeptLayout = userDeptLayout;
    this.userDesk = userDesk;
    this.userDeskLayout = userDeskLayout;
    this.userEmail = userEmail;
    this.userEmailLayout = userEmailLayout;
    this.userLocation = userLocation;
    this.userLocationLayout = userLocationLayout;
    this.userNeighborhood = userNeighborhood;
    this.userNeighborhoodLayout = userNeighborhoodLayout;
    this.userPhone = userPhone;
    this.userPhoneLayout = userPhoneLayout;
    this.userTimezone = userTimezone;
    this.userTimezoneLayout = userTimezoneLayout;
    this.userUnit = userUnit;
    this.userUnitLayout = userUnitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPatchInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attachToRoot false, so the root's layout parameters are
   * created to suit parent without adding it; the view is attached here by hand only when asked.
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static UserPatchInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_patch_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPatchInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call; id holds the resource
    // ID searched for last, which is the one that came back null when the block is left early.
    missingId: {
      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException before any ID is checked.
      LinearLayout attendeePatchInformation = (LinearLayout) rootView;

      // Lookups run in a fixed order, building through unit, with each text view before its row;
      // when several views are missing, only the first one in this order is reported.
      id = R.id.user_building;
      TextView userBuilding = rootView.findViewById(id);
      if (userBuilding == null) {
        break missingId;
      }

      id = R.id.user_building_layout;
      LinearLayout userBuildingLayout = rootView.findViewById(id);
      if (userBuildingLayout == null) {
        break missingId;
      }

      id = R.id.user_dept;
      TextView userDept = rootView.findViewById(id);
      if (userDept == null) {
        break missingId;
      }

      id = R.id.user_dept_layout;
      LinearLayout userDeptLayout = rootView.findViewById(id);
      if (userDeptLayout == null) {
        break missingId;
      }

      id = R.id.user_desk;
      TextView userDesk = rootView.findViewById(id);
      if (userDesk == null) {
        break missingId;
      }

      id = R.id.user_desk_layout;
      LinearLayout userDeskLayout = rootView.findViewById(id);
      if (userDeskLayout == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_email_layout;
      LinearLayout userEmailLayout = rootView.findViewById(id);
      if (userEmailLayout == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_location_layout;
      LinearLayout userLocationLayout = rootView.findViewById(id);
      if (userLocationLayout == null) {
        break missingId;
      }

      id = R.id.user_neighborhood;
      TextView userNeighborhood = rootView.findViewById(id);
      if (userNeighborhood == null) {
        break missingId;
      }

      id = R.id.user_neighborhood_layout;
      LinearLayout userNeighborhoodLayout = rootView.findViewById(id);
      if (userNeighborhoodLayout == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_phone_layout;
      LinearLayout userPhoneLayout = rootView.findViewById(id);
      if (userPhoneLayout == null) {
        break missingId;
      }

      id = R.id.user_timezone;
      TextView userTimezone = rootView.findViewById(id);
      if (userTimezone == null) {
        break missingId;
      }

      id = R.id.user_timezone_layout;
      LinearLayout userTimezoneLayout = rootView.findViewById(id);
      if (userTimezoneLayout == null) {
        break missingId;
      }

      id = R.id.user_unit;
      TextView userUnit = rootView.findViewById(id);
      if (userUnit == null) {
        break missingId;
      }

      id = R.id.user_unit_layout;
      LinearLayout userUnitLayout = rootView.findViewById(id);
      if (userUnitLayout == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups found a view.
      return new UserPatchInformationBinding((LinearLayout) rootView, attendeePatchInformation,
          userBuilding, userBuildingLayout, userDept, userDeptLayout, userDesk, userDeskLayout,
          userEmail, userEmailLayout, userLocation, userLocationLayout, userNeighborhood,
          userNeighborhoodLayout, userPhone, userPhoneLayout, userTimezone, userTimezoneLayout,
          userUnit, userUnitLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the absent view, for example one ending in id/user_dept if the department text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
