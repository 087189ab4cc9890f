/*
 * Gives typed access to the pod_add_to_playlist_btn layout: an ImageButton, a name TextView and a
 * ProgressBar inside a LinearLayout root. Both inflate overloads lead into bind, which finds the
 * three children in the order icon, name, progress bar. It builds the holder only if all three
 * exist; otherwise it throws a NullPointerException naming the first absent one.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PodAddToPlaylistBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar loading;

  /**
   * Private constructor with final fields, so the references fixed by bind never change.
   */
  private PodAddToPlaylistBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton itemIcon, @NonNull TextView itemName, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodAddToPlaylistBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodAddToPlaylistBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the value handed to bind is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.pod_add_to_playlist_btn, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodAddToPlaylistBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_icon;
      // The variable's type drives the cast, so the view under this id must be an ImageButton or a
      // subclass.
      ImageButton itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new PodAddToPlaylistBtnBinding((LinearLayout) rootView, itemIcon, itemName, loading);
    }
    // Turns the stored id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
