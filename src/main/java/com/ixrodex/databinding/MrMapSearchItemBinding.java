/*
 * Gives typed access to the views of the mr_map_search_item layout: a LinearLayout root holding
 * two TextViews and an ImageView. Both inflate methods end in bind, which looks up each child by
 * id and calls the private constructor only after all three are found, so no partly filled
 * instance can exist. The fields are final, so a binding keeps pointing at the same views for its
 * whole life.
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

public final class MrMapSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapSearchListItem;

  @NonNull
  public final TextView mapSearchListItemState;

  @NonNull
  public final ImageView mapSearchListItemStateIcon;

  private MrMapSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mapSearchListItem, @NonNull TextView mapSearchListItemState,
      @NonNull ImageView mapSearchListItemStateIcon) {
    this.rootView = rootView;
    this.mapSearchListItem = mapSearchListItem;
    this.mapSearchListItemState = mapSearchListItemState;
    this.mapSearchListItemStateIcon = mapSearchListItemStateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrMapSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new view stays detached and is inflated without layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrMapSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because LayoutInflater would then return the parent instead
    // of the new view; attaching is done separately below. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.mr_map_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrMapSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.map_search_list_item;
      TextView mapSearchListItem = rootView.findViewById(id);
      if (mapSearchListItem == null) {
        break missingId;
      }

      id = R.id.map_search_list_item_state;
      TextView mapSearchListItemState = rootView.findViewById(id);
      if (mapSearchListItemState == null) {
        break missingId;
      }

      id = R.id.map_search_list_item_state_icon;
      ImageView mapSearchListItemStateIcon = rootView.findViewById(id);
      if (mapSearchListItemStateIcon == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new MrMapSearchItemBinding((LinearLayout) rootView, mapSearchListItem,
          mapSearchListItemState, mapSearchListItemStateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
