/*
 * Binds a panel whose ConstraintLayout root holds a RecyclerView list, an arrow ImageView, a
 * TextView button, a FrameLayout container and a plain View line. inflate loads the layout
 * resource and hands the root to bind. bind finds each of the five children by ID in a fixed order
 * and builds the binding only if all are present; otherwise it throws with the resource name of
 * the first missing ID.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class UserPatchOrganizationalStructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView userOrganizationalStructure;

  @NonNull
  public final ImageView userOrganizationalStructureArrow;

  @NonNull
  public final TextView userOrganizationalStructureBtn;

  @NonNull
  public final FrameLayout userOrganizationalStructureContainer;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View userOrganizationalStructureLine;

  private UserPatchOrganizationalStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView userOrganizationalStructure,
      @NonNull ImageView userOrganizationalStructureArrow,
      @NonNull TextView userOrganizationalStructureBtn,
      @NonNull FrameLayout userOrganizationalStructureContainer,
      @NonNull View userOrganizationalStructureLine) {
    this.rootView = rootView;
    this.userOrganizationalStructure = userOrganizationalStructure;
    this.userOrganizationalStructureArrow = userOrganizationalStructureArrow;
    this.userOrganizationalStructureBtn = userOrganizationalStructureBtn;
    this.userOrganizationalStructureContainer = userOrganizationalStructureContainer;
    this.userOrganizationalStructureLine = userOrganizationalStructureLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPatchOrganizationalStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPatchOrganizationalStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false; attaching, if
    // requested, happens on the next line and then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_patch_organizational_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPatchOrganizationalStructureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block through break skips the return and lands on the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the ConstraintLayout.
      id = R.id.user_organizational_structure;
      RecyclerView userOrganizationalStructure = rootView.findViewById(id);
      if (userOrganizationalStructure == null) {
        break missingId;
      }

      id = R.id.user_organizational_structure_arrow;
      ImageView userOrganizationalStructureArrow = rootView.findViewById(id);
      if (userOrganizationalStructureArrow == null) {
        break missingId;
      }

      id = R.id.user_organizational_structure_btn;
      TextView userOrganizationalStructureBtn = rootView.findViewById(id);
      if (userOrganizationalStructureBtn == null) {
        break missingId;
      }

      id = R.id.user_organizational_structure_container;
      FrameLayout userOrganizationalStructureContainer = rootView.findViewById(id);
      if (userOrganizationalStructureContainer == null) {
        break missingId;
      }

      id = R.id.user_organizational_structure_line;
      View userOrganizationalStructureLine = rootView.findViewById(id);
      if (userOrganizationalStructureLine == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a missing child is reported ahead
      // of a root that is not a ConstraintLayout; such a root would throw ClassCastException
      // instead.
      return new UserPatchOrganizationalStructureBinding((ConstraintLayout) rootView,
          userOrganizationalStructure, userOrganizationalStructureArrow,
          userOrganizationalStructureBtn, userOrganizationalStructureContainer,
          userOrganizationalStructureLine);
    }
    // Converts the failing numeric ID into its resource name for the message, e.g. a name ending
    // in id/user_organizational_structure_line if only the line view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
