/*
 * Binds the venue item layout into one object with a final field per view. The root is a
 * LinearLayout holding an image box, two image views and five text views. inflate creates the view
 * tree and passes it to bind, which looks up each child by ID in a fixed order. It fails with a
 * NullPointerException naming the first view that is missing. Once built, the fields cannot be
 * reassigned, so a holder can keep the binding and reuse the same view references each time it
 * fills the row.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class MecItemVenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ivImageBox;

  @NonNull
  public final ImageView mecItemMeetingImage;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView unread;

  @NonNull
  public final TextView venueDesc;

  @NonNull
  public final ImageView venueRotateIcon;

  @NonNull
  public final TextView venueTitle;

  /**
   * Private, so instances come only from bind, which passes only views it actually found, never
   * null.
   */
  private MecItemVenueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivImageBox,
      @NonNull ImageView mecItemMeetingImage, @NonNull TextView subTitle1,
      @NonNull TextView subTitle2, @NonNull TextView unread, @NonNull TextView venueDesc,
      @NonNull ImageView venueRotateIcon, @NonNull TextView venueTitle) {
    this.rootView = rootView;
    this.ivImageBox = ivImageBox;
    this.mecItemMeetingImage = mecItemMeetingImage;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.unread = unread;
    this.venueDesc = venueDesc;
    this.venueRotateIcon = venueRotateIcon;
    this.venueTitle = venueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MecItemVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MecItemVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mec_item_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MecItemVenueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first, starting
      // with iv_image_box, is reported.
      id = R.id.iv_image_box;
      FrameLayout ivImageBox = rootView.findViewById(id);
      if (ivImageBox == null) {
        break missingId;
      }

      id = R.id.mec_item_meeting_image;
      ImageView mecItemMeetingImage = rootView.findViewById(id);
      if (mecItemMeetingImage == null) {
        break missingId;
      }

      id = R.id.sub_title1;
      TextView subTitle1 = rootView.findViewById(id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.sub_title2;
      TextView subTitle2 = rootView.findViewById(id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = rootView.findViewById(id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.venue_desc;
      TextView venueDesc = rootView.findViewById(id);
      if (venueDesc == null) {
        break missingId;
      }

      id = R.id.venue_rotate_icon;
      ImageView venueRotateIcon = rootView.findViewById(id);
      if (venueRotateIcon == null) {
        break missingId;
      }

      id = R.id.venue_title;
      TextView venueTitle = rootView.findViewById(id);
      if (venueTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the root is a LinearLayout
      // and throws a ClassCastException otherwise.
      return new MecItemVenueBinding((LinearLayout) rootView, ivImageBox, mecItemMeetingImage,
          subTitle1, subTitle2, unread, venueDesc, venueRotateIcon, venueTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
