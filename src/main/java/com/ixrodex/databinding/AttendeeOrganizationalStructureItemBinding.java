/*
 * Gives typed access to an avatar view and two text views held inside a LinearLayout root. inflate
 * builds the tree from attendee_organizational_structure_item and passes it to bind. bind finds
 * the three children in order and constructs the binding only when all of them exist; otherwise it
 * throws, naming the first missing id. The fields are final, so an instance stays tied to the one
 * tree it was created from.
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
import com.ixrodex.widget.AvatarView;

public final class AttendeeOrganizationalStructureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView orgStructureAvatar;

  @NonNull
  public final TextView orgStructureName;

  @NonNull
  public final TextView orgStructureTitle;

  private AttendeeOrganizationalStructureItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView orgStructureAvatar, @NonNull TextView orgStructureName,
      @NonNull TextView orgStructureTitle) {
    this.rootView = rootView;
    this.orgStructureAvatar = orgStructureAvatar;
    this.orgStructureName = orgStructureName;
    this.orgStructureTitle = orgStructureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeOrganizationalStructureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that bind receives the item's own root. It adds the root
   * to parent afterwards only when asked, and parent must then be non-null.
   */
  @NonNull
  public static AttendeeOrganizationalStructureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_organizational_structure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run avatar, name, title. Example: if org_structure_name is missing, the avatar is
   * found, id still holds the name's id when the block is left, and the exception names
   * org_structure_name. The title is never searched.
   */
  @NonNull
  public static AttendeeOrganizationalStructureItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.org_structure_avatar;
      AvatarView orgStructureAvatar = rootView.findViewById(id);
      if (orgStructureAvatar == null) {
        break missingId;
      }

      id = R.id.org_structure_name;
      TextView orgStructureName = rootView.findViewById(id);
      if (orgStructureName == null) {
        break missingId;
      }

      id = R.id.org_structure_title;
      TextView orgStructureTitle = rootView.findViewById(id);
      if (orgStructureTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // three lookups have succeeded.
      return new AttendeeOrganizationalStructureItemBinding((LinearLayout) rootView,
          orgStructureAvatar, orgStructureName, orgStructureTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
