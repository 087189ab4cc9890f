/*
 * Binds the news_detail_fragment_content layout, whose root is a LinearLayout, to typed fields.
 * These cover its title, two web views, comments list, rating and more-info button, plus four
 * nested sub-layouts that are each wrapped in their own binding. Either inflate path reaches bind,
 * which looks up fifteen ids in a fixed order and builds the binding only when all of them are
 * found. The first absent id stops the lookups and is named in a NullPointerException. Each nested
 * binding is built as soon as its root view is found, so its own checks run in the middle of this
 * layout's checks.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.NestedRecyclerView;
import com.melvetix.widget.webview.VideoEnabledWebView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class NewsDetailFragmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a nested binding rather than a view. The cover, date and player widget fields work
   * the same way, so their inner views are reached through those bindings.
   */
  @NonNull
  public final MediaPodcastViewBinding mediaPodcastView;

  @NonNull
  public final LinearLayout newEcontentLayout;

  @NonNull
  public final NestedRecyclerView newsDetailComments;

  @NonNull
  public final LinearLayout newsDetailContentBlock;

  @NonNull
  public final VideoEnabledWebView newsDetailContentWebview;

  @NonNull
  public final NewsDetailFragmentCoverBinding newsDetailCoverBlock;

  @NonNull
  public final WebView newsDetailDesc;

  @NonNull
  public final TextView newsDetailEpisode;

  @NonNull
  public final NewsDetailFragmentDateBinding newsDetailFragmentDate;

  @NonNull
  public final CButton newsDetailMoreInfo;

  @NonNull
  public final NewsDetailPlayerWidgetBinding newsDetailPlayerWidget;

  @NonNull
  public final MaterialRatingBar newsDetailRating;

  @NonNull
  public final FrameLayout newsDetailRatingBlock;

  @NonNull
  public final TextView newsDetailSocialTime;

  @NonNull
  public final TextView newsDetailTitle;

  private NewsDetailFragmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull MediaPodcastViewBinding mediaPodcastView,
      @NonNull LinearLayout newEcontentLayout, @NonNull NestedRecyclerView newsDetailComments,
      @NonNull LinearLayout newsDetailContentBlock,
      @NonNull VideoEnabledWebView newsDetailContentWebview,
      @NonNull NewsDetailFragmentCoverBinding newsDetailCoverBlock,
      @NonNull WebView newsDetailDesc, @NonNull TextView newsDetailEpisode,
      @NonNull NewsDetailFragmentDateBinding newsDetailFragmentDate,
      @NonNull CButton newsDetailMoreInfo,
      @NonNull NewsDetailPlayerWidgetBinding newsDetailPlayerWidget,
      @NonNull MaterialRatingBar newsDetailRating, @NonNull FrameLayout newsDetailRatingBlock,
      @NonNull TextView newsDetailSocialTime, @NonNull TextView newsDetailTitle) {
    this.rootView = rootView;
    this.mediaPodcastView = mediaPodcastView;
    this.newEcontentLayout = newEcontentLayout;
    this.newsDetailComments = newsDetailComments;
    this.newsDetailContentBlock = newsDetailContentBlock;
    this.newsDetailContentWebview = newsDetailContentWebview;
    this.newsDetailCoverBlock = newsDetailCoverBlock;
    this.newsDetailDesc = newsDetailDesc;
    this.newsDetailEpisode = newsDetailEpisode;
    this.newsDetailFragmentDate = newsDetailFragmentDate;
    this.newsDetailMoreInfo = newsDetailMoreInfo;
    this.newsDetailPlayerWidget = newsDetailPlayerWidget;
    this.newsDetailRating = newsDetailRating;
    this.newsDetailRatingBlock = newsDetailRatingBlock;
    this.newsDetailSocialTime = newsDetailSocialTime;
    this.newsDetailTitle = newsDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually only on request. If attachToParent is true,
    // parent must not be null, or addView throws before bind runs.
    View root = inflater.inflate(R.layout.news_detail_fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup when
    // control breaks out to the shared error path at the end.
    int id;
    // Each failed lookup breaks out of this block to one common throw. The block's last statement
    // returns, so control can only leave it normally through that return.
    missingId: {
      id = R.id.media_podcast_view;
      View mediaPodcastView = rootView.findViewById(id);
      if (mediaPodcastView == null) {
        break missingId;
      }
      // Bound right after its lookup. If MediaPodcastViewBinding.bind throws, none of the later
      // ids in this layout are checked, and that exception is the one the caller sees.
      MediaPodcastViewBinding binding_mediaPodcastView = MediaPodcastViewBinding.bind(mediaPodcastView);

      id = R.id.new_econtent_layout;
      // The cast runs before the null check. A view that has this id but is not a LinearLayout
      // raises ClassCastException instead of the missing-view message, and the same holds for
      // every typed lookup below.
      LinearLayout newEcontentLayout = (LinearLayout) rootView.findViewById(id);
      if (newEcontentLayout == null) {
        break missingId;
      }

      id = R.id.news_detail_comments;
      NestedRecyclerView newsDetailComments = (NestedRecyclerView) rootView.findViewById(id);
      if (newsDetailComments == null) {
        break missingId;
      }

      id = R.id.news_detail_content_block;
      LinearLayout newsDetailContentBlock = (LinearLayout) rootView.findViewById(id);
      if (newsDetailContentBlock == null) {
        break missingId;
      }

      id = R.id.news_detail_content_webview;
      VideoEnabledWebView newsDetailContentWebview = (VideoEnabledWebView) rootView.findViewById(id);
      if (newsDetailContentWebview == null) {
        break missingId;
      }

      id = R.id.news_detail_cover_block;
      View newsDetailCoverBlock = rootView.findViewById(id);
      if (newsDetailCoverBlock == null) {
        break missingId;
      }
      // NewsDetailFragmentCoverBinding.bind throws for its own missing children. For example, if
      // the cover block lacks news_detail_cover_image, that NullPointerException propagates and
      // news_detail_desc is never looked up.
      NewsDetailFragmentCoverBinding binding_newsDetailCoverBlock = NewsDetailFragmentCoverBinding.bind(newsDetailCoverBlock);

      id = R.id.news_detail_desc;
      WebView newsDetailDesc = (WebView) rootView.findViewById(id);
      if (newsDetailDesc == null) {
        break missingId;
      }

      id = R.id.news_detail_episode;
      TextView newsDetailEpisode = (TextView) rootView.findViewById(id);
      if (newsDetailEpisode == null) {
        break missingId;
      }

      id = R.id.news_detail_fragment_date;
      View newsDetailFragmentDate = rootView.findViewById(id);
      if (newsDetailFragmentDate == null) {
        break missingId;
      }
      // Same early-failure pattern as the cover block. A missing news_detail_player_duration
      // inside the date sub-layout fails here, before news_detail_more_info is checked.
      NewsDetailFragmentDateBinding binding_newsDetailFragmentDate = NewsDetailFragmentDateBinding.bind(newsDetailFragmentDate);

      id = R.id.news_detail_more_info;
      CButton newsDetailMoreInfo = (CButton) rootView.findViewById(id);
      if (newsDetailMoreInfo == null) {
        break missingId;
      }

      id = R.id.news_detail_player_widget;
      View newsDetailPlayerWidget = rootView.findViewById(id);
      if (newsDetailPlayerWidget == null) {
        break missingId;
      }
      NewsDetailPlayerWidgetBinding binding_newsDetailPlayerWidget = NewsDetailPlayerWidgetBinding.bind(newsDetailPlayerWidget);

      id = R.id.news_detail_rating;
      MaterialRatingBar newsDetailRating = (MaterialRatingBar) rootView.findViewById(id);
      if (newsDetailRating == null) {
        break missingId;
      }

      id = R.id.news_detail_rating_block;
      FrameLayout newsDetailRatingBlock = (FrameLayout) rootView.findViewById(id);
      if (newsDetailRatingBlock == null) {
        break missingId;
      }

      id = R.id.news_detail_social_time;
      TextView newsDetailSocialTime = (TextView) rootView.findViewById(id);
      if (newsDetailSocialTime == null) {
        break missingId;
      }

      id = R.id.news_detail_title;
      TextView newsDetailTitle = (TextView) rootView.findViewById(id);
      if (newsDetailTitle == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeed. The root cast then requires the layout's top
      // view to be a LinearLayout.
      return new NewsDetailFragmentContentBinding((LinearLayout) rootView, binding_mediaPodcastView,
          newEcontentLayout, newsDetailComments, newsDetailContentBlock, newsDetailContentWebview,
          binding_newsDetailCoverBlock, newsDetailDesc, newsDetailEpisode,
          binding_newsDetailFragmentDate, newsDetailMoreInfo, binding_newsDetailPlayerWidget,
          newsDetailRating, newsDetailRatingBlock, newsDetailSocialTime, newsDetailTitle);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if only
    // news_detail_episode is absent, the seven lookups before it succeed and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
