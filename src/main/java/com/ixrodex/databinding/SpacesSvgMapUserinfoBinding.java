/*
 * Gives typed access to the nine views of the spaces_svg_map_userinfo layout, whose root is a
 * CardView: an AvatarView, three ImageView views, a LinearLayout header and four TextView views.
 * The inflate overloads create the tree and pass it to bind. bind resolves every ID under the root
 * in declaration order and constructs the binding only if all nine exist. Otherwise it throws with
 * the resource name of the first missing ID. getRoot returns the root with its CardView type, so
 * callers need no cast.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;

public final class SpacesSvgMapUserinfoBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class; a layout whose root is another
   * class fails in bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Its ID has no userinfo segment, unlike the other fields, so it is looked up as
   * R.id.spaces_svg_map_date.
   */
  @NonNull
  public final TextView spacesSvgMapDate;

  @NonNull
  public final AvatarView spacesSvgMapUserinfoAvatar;

  @NonNull
  public final ImageView spacesSvgMapUserinfoClose;

  @NonNull
  public final LinearLayout spacesSvgMapUserinfoHeader;

  @NonNull
  public final ImageView spacesSvgMapUserinfoHeaderIc;

  @NonNull
  public final ImageView spacesSvgMapUserinfoImage;

  @NonNull
  public final TextView spacesSvgMapUserinfoTitle;

  @NonNull
  public final TextView spacesSvgMapUserinfoUsername;

  @NonNull
  public final TextView spacesSvgMapUserinfoUsertitle;

  /**
   * Private, so every instance comes from bind with all nine views already checked non-null.
   */
  private SpacesSvgMapUserinfoBinding(@NonNull CardView rootView,
      @NonNull TextView spacesSvgMapDate, @NonNull AvatarView spacesSvgMapUserinfoAvatar,
      @NonNull ImageView spacesSvgMapUserinfoClose,
      @NonNull LinearLayout spacesSvgMapUserinfoHeader,
      @NonNull ImageView spacesSvgMapUserinfoHeaderIc,
      @NonNull ImageView spacesSvgMapUserinfoImage, @NonNull TextView spacesSvgMapUserinfoTitle,
      @NonNull TextView spacesSvgMapUserinfoUsername,
      @NonNull TextView spacesSvgMapUserinfoUsertitle) {
    this.rootView = rootView;
    this.spacesSvgMapDate = spacesSvgMapDate;
    this.spacesSvgMapUserinfoAvatar = spacesSvgMapUserinfoAvatar;
    this.spacesSvgMapUserinfoClose = spacesSvgMapUserinfoClose;
    this.spacesSvgMapUserinfoHeader = spacesSvgMapUserinfoHeader;
    this.spacesSvgMapUserinfoHeaderIc = spacesSvgMapUserinfoHeaderIc;
    this.spacesSvgMapUserinfoImage = spacesSvgMapUserinfoImage;
    this.spacesSvgMapUserinfoTitle = spacesSvgMapUserinfoTitle;
    this.spacesSvgMapUserinfoUsername = spacesSvgMapUserinfoUsername;
    this.spacesSvgMapUserinfoUsertitle = spacesSvgMapUserinfoUsertitle;
  }

  /**
   * Overrides the ViewBinding method with a narrower CardView return type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static SpacesSvgMapUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesSvgMapUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the attaching happens in the addView
    // call below.
    View root = inflater.inflate(R.layout.spaces_svg_map_userinfo, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesSvgMapUserinfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Suppose the close icon and the username view were both missing. The break at the close check
    // fires first, so only R.id.spaces_svg_map_userinfo_close is reported and the later views are
    // not looked up.
    missingId: {
      id = R.id.spaces_svg_map_date;
      TextView spacesSvgMapDate = rootView.findViewById(id);
      if (spacesSvgMapDate == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_avatar;
      // A view under this ID that is not an AvatarView makes this assignment throw
      // ClassCastException rather than take the missing-ID path.
      AvatarView spacesSvgMapUserinfoAvatar = rootView.findViewById(id);
      if (spacesSvgMapUserinfoAvatar == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_close;
      ImageView spacesSvgMapUserinfoClose = rootView.findViewById(id);
      if (spacesSvgMapUserinfoClose == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_header;
      LinearLayout spacesSvgMapUserinfoHeader = rootView.findViewById(id);
      if (spacesSvgMapUserinfoHeader == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_header_ic;
      ImageView spacesSvgMapUserinfoHeaderIc = rootView.findViewById(id);
      if (spacesSvgMapUserinfoHeaderIc == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_image;
      ImageView spacesSvgMapUserinfoImage = rootView.findViewById(id);
      if (spacesSvgMapUserinfoImage == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_title;
      TextView spacesSvgMapUserinfoTitle = rootView.findViewById(id);
      if (spacesSvgMapUserinfoTitle == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_username;
      TextView spacesSvgMapUserinfoUsername = rootView.findViewById(id);
      if (spacesSvgMapUserinfoUsername == null) {
        break missingId;
      }

      id = R.id.spaces_svg_map_userinfo_usertitle;
      TextView spacesSvgMapUserinfoUsertitle = rootView.findViewById(id);
      if (spacesSvgMapUserinfoUsertitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a CardView, or this cast throws.
      return new SpacesSvgMapUserinfoBinding((CardView) rootView, spacesSvgMapDate,
          spacesSvgMapUserinfoAvatar, spacesSvgMapUserinfoClose, spacesSvgMapUserinfoHeader,
          spacesSvgMapUserinfoHeaderIc, spacesSvgMapUserinfoImage, spacesSvgMapUserinfoTitle,
          spacesSvgMapUserinfoUsername, spacesSvgMapUserinfoUsertitle);
    }
    // Converts the ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
