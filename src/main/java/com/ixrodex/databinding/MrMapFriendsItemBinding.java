/*
 * Binds the mr_map_friends_item layout, a LinearLayout root with an AvatarView and two TextViews,
 * to typed fields. Both inflate overloads build the tree and defer to bind. Bind looks up the
 * three children by id in order and constructs the binding only when every one is present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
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

public final class MrMapFriendsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView mrMapFriendItemAvatar;

  @NonNull
  public final TextView mrMapFriendItemName;

  @NonNull
  public final TextView mrMapFriendItemTime;

  private MrMapFriendsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView mrMapFriendItemAvatar, @NonNull TextView mrMapFriendItemName,
      @NonNull TextView mrMapFriendItemTime) {
    this.rootView = rootView;
    this.mrMapFriendItemAvatar = mrMapFriendItemAvatar;
    this.mrMapFriendItemName = mrMapFriendItemName;
    this.mrMapFriendItemTime = mrMapFriendItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrMapFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrMapFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams. attachToParent is applied
    // afterwards by addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.mr_map_friends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrMapFriendsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Order decides the error message: with both avatar and name missing, it names
      // mr_map_friend_item_avatar, because the block is left at the first failure.
      id = R.id.mr_map_friend_item_avatar;
      AvatarView mrMapFriendItemAvatar = rootView.findViewById(id);
      if (mrMapFriendItemAvatar == null) {
        break missingId;
      }

      id = R.id.mr_map_friend_item_name;
      TextView mrMapFriendItemName = rootView.findViewById(id);
      if (mrMapFriendItemName == null) {
        break missingId;
      }

      id = R.id.mr_map_friend_item_time;
      TextView mrMapFriendItemTime = rootView.findViewById(id);
      if (mrMapFriendItemTime == null) {
        break missingId;
      }

      return new MrMapFriendsItemBinding((LinearLayout) rootView, mrMapFriendItemAvatar,
          mrMapFriendItemName, mrMapFriendItemTime);
    }
    // getResourceName gives the full package:type/entry name of the id stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
