/*
 * Wraps the tip-item layout so callers reach its icon and label through typed fields instead of
 * repeated lookups. Both inflate overloads inflate R.layout.attendees_patch_overlay_tip_item and
 * pass the root to bind, which resolves each child once and throws if one is absent, after which
 * the fields never change.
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

public final class AttendeesPatchOverlayTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout attendeesCoverDescription0;

  @NonNull
  public final ImageView attendeesPatchOverlayTipItemIc;

  @NonNull
  public final TextView attendeesPatchOverlayTipItemLabel;

  private AttendeesPatchOverlayTipItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendeesCoverDescription0,
      @NonNull ImageView attendeesPatchOverlayTipItemIc,
      @NonNull TextView attendeesPatchOverlayTipItemLabel) {
    this.rootView = rootView;
    this.attendeesCoverDescription0 = attendeesCoverDescription0;
    this.attendeesPatchOverlayTipItemIc = attendeesPatchOverlayTipItemIc;
    this.attendeesPatchOverlayTipItemLabel = attendeesPatchOverlayTipItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeesPatchOverlayTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeesPatchOverlayTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still takes layout params from parent but returns the
    // new root rather than parent, which is what bind needs. Attaching is done by hand afterwards,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.attendees_patch_overlay_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeesPatchOverlayTipItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout attendeesCoverDescription0 = (LinearLayout) rootView;

      ImageView attendeesPatchOverlayTipItemIc = rootView.findViewById(R.id.attendees_patch_overlay_tip_item_ic);
      if (attendeesPatchOverlayTipItemIc == null) {
        id = R.id.attendees_patch_overlay_tip_item_ic;
        break missingId;
      }

      TextView attendeesPatchOverlayTipItemLabel = rootView.findViewById(R.id.attendees_patch_overlay_tip_item_label);
      if (attendeesPatchOverlayTipItemLabel == null) {
        id = R.id.attendees_patch_overlay_tip_item_label;
        break missingId;
      }

      return new AttendeesPatchOverlayTipItemBinding((LinearLayout) rootView,
          attendeesCoverDescription0, attendeesPatchOverlayTipItemIc,
          attendeesPatchOverlayTipItemLabel);
    }
    // Converts the int id of the first missing view into its resource name, in package:id/entry
    // form, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
