/*
 * Binds overview_campus_fragment_notification_item, a LinearLayout holding header, title and
 * description text views and an image. inflate creates the item, and bind looks up its four
 * children in order. bind returns a binding only if all four are found; otherwise it throws with
 * the first missing id's resource name.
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

public final class OverviewCampusFragmentNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView overviewCampusNotificationDesc;

  @NonNull
  public final TextView overviewCampusNotificationHeader;

  @NonNull
  public final ImageView overviewCampusNotificationImage;

  @NonNull
  public final TextView overviewCampusNotificationTitle;

  /**
   * Three of the four child parameters are TextViews; bind passes them in desc, header, image,
   * title order to match the fields. Swapped arguments would compile but mislabel the text views.
   */
  private OverviewCampusFragmentNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView overviewCampusNotificationDesc,
      @NonNull TextView overviewCampusNotificationHeader,
      @NonNull ImageView overviewCampusNotificationImage,
      @NonNull TextView overviewCampusNotificationTitle) {
    this.rootView = rootView;
    this.overviewCampusNotificationDesc = overviewCampusNotificationDesc;
    this.overviewCampusNotificationHeader = overviewCampusNotificationHeader;
    this.overviewCampusNotificationImage = overviewCampusNotificationImage;
    this.overviewCampusNotificationTitle = overviewCampusNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCampusFragmentNotificationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCampusFragmentNotificationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's XML width and height become layout params suited to parent
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.overview_campus_fragment_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCampusFragmentNotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in desc, header, image, title order, and the first null stops the search. With
      // desc missing, for example, the other three are never looked up.
      id = R.id.overview_campus_notification_desc;
      TextView overviewCampusNotificationDesc = rootView.findViewById(id);
      if (overviewCampusNotificationDesc == null) {
        break missingId;
      }

      id = R.id.overview_campus_notification_header;
      TextView overviewCampusNotificationHeader = rootView.findViewById(id);
      if (overviewCampusNotificationHeader == null) {
        break missingId;
      }

      id = R.id.overview_campus_notification_image;
      ImageView overviewCampusNotificationImage = rootView.findViewById(id);
      if (overviewCampusNotificationImage == null) {
        break missingId;
      }

      id = R.id.overview_campus_notification_title;
      TextView overviewCampusNotificationTitle = rootView.findViewById(id);
      if (overviewCampusNotificationTitle == null) {
        break missingId;
      }

      return new OverviewCampusFragmentNotificationItemBinding((LinearLayout) rootView,
          overviewCampusNotificationDesc, overviewCampusNotificationHeader,
          overviewCampusNotificationImage, overviewCampusNotificationTitle);
    }
    // Builds the message from the value still held in id. For a missing image view, for example,
    // it ends in the resource name for overview_campus_notification_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
