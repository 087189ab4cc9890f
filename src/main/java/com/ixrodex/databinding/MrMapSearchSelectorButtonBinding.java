/*
 * Wraps the mr_map_search_selector_button layout, whose FrameLayout root holds one TextView. A
 * caller gets an instance either from an inflate overload or by passing an inflated view to bind,
 * which checks for the TextView before building the binding.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class MrMapSearchSelectorButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mapSearchSelectorButton;

  private MrMapSearchSelectorButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mapSearchSelectorButton) {
    this.rootView = rootView;
    this.mapSearchSelectorButton = mapSearchSelectorButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrMapSearchSelectorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrMapSearchSelectorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mr_map_search_selector_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrMapSearchSelectorButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one required view, the block exits only if map_search_selector_button is absent, and id
    // still holds that value for the error message.
    missingId: {
      id = R.id.map_search_selector_button;
      TextView mapSearchSelectorButton = rootView.findViewById(id);
      if (mapSearchSelectorButton == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind is given a view of
      // another type.
      return new MrMapSearchSelectorButtonBinding((FrameLayout) rootView, mapSearchSelectorButton);
    }
    // getResourceName returns the id's full package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
