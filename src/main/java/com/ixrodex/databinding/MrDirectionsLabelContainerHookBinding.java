/*
 * Binds the mr_directions_label_container_hook layout, a LinearLayout root holding two TextViews,
 * to typed fields. inflate creates the tree and defers to bind. Bind resolves both children by id
 * in a fixed order and constructs the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class MrDirectionsLabelContainerHookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mrDirectionsOverrideEndButton;

  @NonNull
  public final TextView mrRouteOverrideButton;

  private MrDirectionsLabelContainerHookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mrDirectionsOverrideEndButton, @NonNull TextView mrRouteOverrideButton) {
    this.rootView = rootView;
    this.mrDirectionsOverrideEndButton = mrDirectionsOverrideEndButton;
    this.mrRouteOverrideButton = mrRouteOverrideButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrDirectionsLabelContainerHookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrDirectionsLabelContainerHookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.mr_directions_label_container_hook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrDirectionsLabelContainerHookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.mr_directions_override_end_button;
      TextView mrDirectionsOverrideEndButton = rootView.findViewById(id);
      if (mrDirectionsOverrideEndButton == null) {
        break missingId;
      }

      // Reached only when the end button was found, so if both ids are missing the error names
      // mr_directions_override_end_button.
      id = R.id.mr_route_override_button;
      TextView mrRouteOverrideButton = rootView.findViewById(id);
      if (mrRouteOverrideButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root holds both children but is not a LinearLayout.
      return new MrDirectionsLabelContainerHookBinding((LinearLayout) rootView,
          mrDirectionsOverrideEndButton, mrRouteOverrideButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
