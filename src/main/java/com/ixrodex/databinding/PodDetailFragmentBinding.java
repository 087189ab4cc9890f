/*
 * Holds typed references to the thirteen required child views of the pod_detail_fragment layout
 * under a LinearLayout root. These mix platform widgets with the project's CButton and
 * NestedRecyclerView and the SmartRefreshLayout container. Instances come only from bind, called
 * directly with an existing root or through the inflate overloads. bind looks the children up one
 * after another and stops at the first absent id, turning it into a NullPointerException that
 * carries the resource name. Adding or renaming a view in the layout needs matching changes to the
 * fields, constructor arguments, lookups and the final constructor call.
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
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.NestedRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PodDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView podDetailListSortButton;

  @NonNull
  public final TextView podcastDetailEpisode;

  @NonNull
  public final TextView podcastDetailEpisodeDot;

  /**
   * Typed as the project's own recycler class, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final NestedRecyclerView podcastDetailList;

  @NonNull
  public final TextView podcastDetailUnplayed;

  @NonNull
  public final ImageView podcastsDetailCover;

  @NonNull
  public final TextView podcastsDetailDescription;

  @NonNull
  public final TextView podcastsDetailDescriptionPublish;

  @NonNull
  public final TextView podcastsDetailDescriptionSubtitle;

  @NonNull
  public final TextView podcastsDetailDescriptionTitle;

  @NonNull
  public final LinearLayout podcastsDetailDescriptions;

  /**
   * The field type requires the layout to declare this refresh container class or a subclass under
   * this id.
   */
  @NonNull
  public final SmartRefreshLayout podcastsDetailRefreshLayout;

  /**
   * Typed as the project's CButton widget rather than a platform button, so the layout must use
   * that class here.
   */
  @NonNull
  public final CButton podcastsDetailSubscribe;

  /**
   * Argument order must match the constructor call at the end of bind. With so many TextView
   * arguments of the same type, a swap would still compile and bind the wrong views.
   */
  private PodDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView podDetailListSortButton, @NonNull TextView podcastDetailEpisode,
      @NonNull TextView podcastDetailEpisodeDot, @NonNull NestedRecyclerView podcastDetailList,
      @NonNull TextView podcastDetailUnplayed, @NonNull ImageView podcastsDetailCover,
      @NonNull TextView podcastsDetailDescription,
      @NonNull TextView podcastsDetailDescriptionPublish,
      @NonNull TextView podcastsDetailDescriptionSubtitle,
      @NonNull TextView podcastsDetailDescriptionTitle,
      @NonNull LinearLayout podcastsDetailDescriptions,
      @NonNull SmartRefreshLayout podcastsDetailRefreshLayout,
      @NonNull CButton podcastsDetailSubscribe) {
    this.rootView = rootView;
    this.podDetailListSortButton = podDetailListSortButton;
    this.podcastDetailEpisode = podcastDetailEpisode;
    this.podcastDetailEpisodeDot = podcastDetailEpisodeDot;
    this.podcastDetailList = podcastDetailList;
    this.podcastDetailUnplayed = podcastDetailUnplayed;
    this.podcastsDetailCover = podcastsDetailCover;
    this.podcastsDetailDescription = podcastsDetailDescription;
    this.podcastsDetailDescriptionPublish = podcastsDetailDescriptionPublish;
    this.podcastsDetailDescriptionSubtitle = podcastsDetailDescriptionSubtitle;
    this.podcastsDetailDescriptionTitle = podcastsDetailDescriptionTitle;
    this.podcastsDetailDescriptions = podcastsDetailDescriptions;
    this.podcastsDetailRefreshLayout = podcastsDetailRefreshLayout;
    this.podcastsDetailSubscribe = podcastsDetailSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, when requested, is done by addView below so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.pod_detail_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup yields null the break leaves that id
    // for the error message; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.pod_detail_list_sort_button;
      ImageView podDetailListSortButton = rootView.findViewById(id);
      if (podDetailListSortButton == null) {
        break missingId;
      }

      id = R.id.podcast_detail_episode;
      TextView podcastDetailEpisode = rootView.findViewById(id);
      if (podcastDetailEpisode == null) {
        break missingId;
      }

      id = R.id.podcast_detail_episode_dot;
      TextView podcastDetailEpisodeDot = rootView.findViewById(id);
      if (podcastDetailEpisodeDot == null) {
        break missingId;
      }

      id = R.id.podcast_detail_list;
      // Generic findViewById infers NestedRecyclerView from the variable; a view of another type
      // under this id throws ClassCastException here.
      NestedRecyclerView podcastDetailList = rootView.findViewById(id);
      if (podcastDetailList == null) {
        break missingId;
      }

      id = R.id.podcast_detail_unplayed;
      TextView podcastDetailUnplayed = rootView.findViewById(id);
      if (podcastDetailUnplayed == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_cover;
      ImageView podcastsDetailCover = rootView.findViewById(id);
      if (podcastsDetailCover == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_description;
      TextView podcastsDetailDescription = rootView.findViewById(id);
      if (podcastsDetailDescription == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_description_publish;
      TextView podcastsDetailDescriptionPublish = rootView.findViewById(id);
      if (podcastsDetailDescriptionPublish == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_description_subtitle;
      TextView podcastsDetailDescriptionSubtitle = rootView.findViewById(id);
      if (podcastsDetailDescriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_description_title;
      TextView podcastsDetailDescriptionTitle = rootView.findViewById(id);
      if (podcastsDetailDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_descriptions;
      LinearLayout podcastsDetailDescriptions = rootView.findViewById(id);
      if (podcastsDetailDescriptions == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_refresh_layout;
      // findViewById searches the whole subtree, so how these views nest inside one another does
      // not affect the lookups.
      SmartRefreshLayout podcastsDetailRefreshLayout = rootView.findViewById(id);
      if (podcastsDetailRefreshLayout == null) {
        break missingId;
      }

      id = R.id.podcasts_detail_subscribe;
      CButton podcastsDetailSubscribe = rootView.findViewById(id);
      if (podcastsDetailSubscribe == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all thirteen references are non-null by
      // this point.
      return new PodDetailFragmentBinding((LinearLayout) rootView, podDetailListSortButton,
          podcastDetailEpisode, podcastDetailEpisodeDot, podcastDetailList, podcastDetailUnplayed,
          podcastsDetailCover, podcastsDetailDescription, podcastsDetailDescriptionPublish,
          podcastsDetailDescriptionSubtitle, podcastsDetailDescriptionTitle,
          podcastsDetailDescriptions, podcastsDetailRefreshLayout, podcastsDetailSubscribe);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
