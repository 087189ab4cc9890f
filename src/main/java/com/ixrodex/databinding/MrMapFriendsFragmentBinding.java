/*
 * Binds the mr_map_friends_fragment layout, whose root is a SmartRefreshLayout, to that root plus
 * a LinearLayout and a RecyclerView found by id. inflate builds the tree and hands it to bind.
 * Bind casts the root, checks the two lookups, and either builds the binding or throws a
 * NullPointerException with the resource name of the missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MrMapFriendsFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root cast, so it needs no id
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout mrMapFriendContainer;

  @NonNull
  public final LinearLayout mrMapFriendsEmpty;

  @NonNull
  public final RecyclerView mrMapFriendsList;

  private MrMapFriendsFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout mrMapFriendContainer, @NonNull LinearLayout mrMapFriendsEmpty,
      @NonNull RecyclerView mrMapFriendsList) {
    this.rootView = rootView;
    this.mrMapFriendContainer = mrMapFriendContainer;
    this.mrMapFriendsEmpty = mrMapFriendsEmpty;
    this.mrMapFriendsList = mrMapFriendsList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrMapFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrMapFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mr_map_friends_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrMapFriendsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // The root itself becomes this field, so no null check is needed. A root of another type
      // throws ClassCastException here, before any lookup runs.
      SmartRefreshLayout mrMapFriendContainer = (SmartRefreshLayout) rootView;

      id = R.id.mr_map_friends_empty;
      LinearLayout mrMapFriendsEmpty = rootView.findViewById(id);
      if (mrMapFriendsEmpty == null) {
        break missingId;
      }

      id = R.id.mr_map_friends_list;
      RecyclerView mrMapFriendsList = rootView.findViewById(id);
      if (mrMapFriendsList == null) {
        break missingId;
      }

      // rootView and mrMapFriendContainer refer to one view, which is passed twice to fill both
      // fields.
      return new MrMapFriendsFragmentBinding((SmartRefreshLayout) rootView,
          mrMapFriendContainer, mrMapFriendsEmpty, mrMapFriendsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
