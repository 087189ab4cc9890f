/*
 * Inflates the podcasts_item layout, or wraps an existing copy, and exposes its ConstraintLayout
 * root, two ImageViews, four TextViews, a LinearLayout and a CButton as final fields. Both inflate
 * overloads pass the inflated root to bind. bind finds the eight views one by one in a fixed order
 * and constructs the binding only when all are present; otherwise it throws. Because the
 * constructor is private, bind is the only way to get an instance, and each field is assigned once
 * there.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class PodcastsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView podcastsItemArrow;

  @NonNull
  public final ImageView podcastsItemCover;

  @NonNull
  public final TextView podcastsItemDescription;

  @NonNull
  public final TextView podcastsItemDescriptionPublish;

  @NonNull
  public final TextView podcastsItemDescriptionSubtitle;

  @NonNull
  public final TextView podcastsItemDescriptionTitle;

  @NonNull
  public final LinearLayout podcastsItemDescriptions;

  @NonNull
  public final CButton podcastsItemSubscribe;

  private PodcastsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView podcastsItemArrow, @NonNull ImageView podcastsItemCover,
      @NonNull TextView podcastsItemDescription,
      @NonNull TextView podcastsItemDescriptionPublish,
      @NonNull TextView podcastsItemDescriptionSubtitle,
      @NonNull TextView podcastsItemDescriptionTitle, @NonNull LinearLayout podcastsItemDescriptions,
      @NonNull CButton podcastsItemSubscribe) {
    this.rootView = rootView;
    this.podcastsItemArrow = podcastsItemArrow;
    this.podcastsItemCover = podcastsItemCover;
    this.podcastsItemDescription = podcastsItemDescription;
    this.podcastsItemDescriptionPublish = podcastsItemDescriptionPublish;
    this.podcastsItemDescriptionSubtitle = podcastsItemDescriptionSubtitle;
    this.podcastsItemDescriptionTitle = podcastsItemDescriptionTitle;
    this.podcastsItemDescriptions = podcastsItemDescriptions;
    this.podcastsItemSubscribe = podcastsItemSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout parameters. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.podcasts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the throw, with
    // id still holding the id whose lookup just failed.
    missingId: {
      id = R.id.podcasts_item_arrow;
      // findViewById searches rootView and its descendants. Assigning the result to ImageView
      // casts it, so a view of another type under this id fails with ClassCastException rather
      // than the missing-view error.
      ImageView podcastsItemArrow = rootView.findViewById(id);
      if (podcastsItemArrow == null) {
        break missingId;
      }

      // Order matters only for the message: if both the cover and a description were missing, the
      // cover is reported, since its lookup comes first.
      id = R.id.podcasts_item_cover;
      ImageView podcastsItemCover = rootView.findViewById(id);
      if (podcastsItemCover == null) {
        break missingId;
      }

      id = R.id.podcasts_item_description;
      TextView podcastsItemDescription = rootView.findViewById(id);
      if (podcastsItemDescription == null) {
        break missingId;
      }

      id = R.id.podcasts_item_description_publish;
      TextView podcastsItemDescriptionPublish = rootView.findViewById(id);
      if (podcastsItemDescriptionPublish == null) {
        break missingId;
      }

      id = R.id.podcasts_item_description_subtitle;
      TextView podcastsItemDescriptionSubtitle = rootView.findViewById(id);
      if (podcastsItemDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.podcasts_item_description_title;
      TextView podcastsItemDescriptionTitle = rootView.findViewById(id);
      if (podcastsItemDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.podcasts_item_descriptions;
      LinearLayout podcastsItemDescriptions = rootView.findViewById(id);
      if (podcastsItemDescriptions == null) {
        break missingId;
      }

      id = R.id.podcasts_item_subscribe;
      CButton podcastsItemSubscribe = rootView.findViewById(id);
      if (podcastsItemSubscribe == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view whose root is some other type
      // fails here even after all eight lookups succeed.
      return new PodcastsItemBinding((ConstraintLayout) rootView, podcastsItemArrow,
          podcastsItemCover, podcastsItemDescription, podcastsItemDescriptionPublish,
          podcastsItemDescriptionSubtitle, podcastsItemDescriptionTitle, podcastsItemDescriptions,
          podcastsItemSubscribe);
    }
    // getResourceName returns the full package:type/entry form, so a missing cover is reported as
    // the package name followed by id/podcasts_item_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
