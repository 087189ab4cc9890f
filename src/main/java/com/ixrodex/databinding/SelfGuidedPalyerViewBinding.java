/*
 * Wraps a LinearLayout of playback controls so callers reach seven children through typed fields:
 * three ImageViews, two TextViews, a ProgressBar and a SeekBar. The inflate overloads produce the
 * root view and pass it to bind. bind checks the seven IDs in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first ID not found. The
 * field names carry their own prefix, independent of the class name, and both must stay in step
 * with the layout IDs as written.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class SelfGuidedPalyerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast fails with a ClassCastException if the
   * layout's root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newsDetailPodcastPrevious;

  @NonNull
  public final TextView newsDetailsPodcastCurrent;

  @NonNull
  public final TextView newsDetailsPodcastEnd;

  @NonNull
  public final ImageView newsDetailsPodcastForward;

  @NonNull
  public final ImageView newsDetailsPodcastPlay;

  /**
   * Found under its own ID, separate from the play ImageView, so the two can be shown or hidden
   * independently.
   */
  @NonNull
  public final ProgressBar newsDetailsPodcastPlayProgressBar;

  @NonNull
  public final SeekBar newsDetailsPodcastSeek;

  /**
   * Private; only bind calls it, once all seven lookups have returned non-null.
   */
  private SelfGuidedPalyerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newsDetailPodcastPrevious, @NonNull TextView newsDetailsPodcastCurrent,
      @NonNull TextView newsDetailsPodcastEnd, @NonNull ImageView newsDetailsPodcastForward,
      @NonNull ImageView newsDetailsPodcastPlay,
      @NonNull ProgressBar newsDetailsPodcastPlayProgressBar,
      @NonNull SeekBar newsDetailsPodcastSeek) {
    this.rootView = rootView;
    this.newsDetailPodcastPrevious = newsDetailPodcastPrevious;
    this.newsDetailsPodcastCurrent = newsDetailsPodcastCurrent;
    this.newsDetailsPodcastEnd = newsDetailsPodcastEnd;
    this.newsDetailsPodcastForward = newsDetailsPodcastForward;
    this.newsDetailsPodcastPlay = newsDetailsPodcastPlay;
    this.newsDetailsPodcastPlayProgressBar = newsDetailsPodcastPlayProgressBar;
    this.newsDetailsPodcastSeek = newsDetailsPodcastSeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGuidedPalyerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuidedPalyerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the view is added with addView
    // after inflation.
    View root = inflater.inflate(R.layout.self_guided_palyer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGuidedPalyerViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // id is set before each lookup; a break therefore leaves it at the failing ID. For example, if
    // the seek bar alone is missing, six lookups succeed and the seventh breaks with id equal to
    // R.id.news_details_podcast_seek.
    missingId: {
      // This ID uses news_detail_ while the rest use news_details_; the R field must match the
      // layout spelling exactly.
      id = R.id.news_detail_podcast_previous;
      ImageView newsDetailPodcastPrevious = rootView.findViewById(id);
      if (newsDetailPodcastPrevious == null) {
        break missingId;
      }

      id = R.id.news_details_podcast_current;
      TextView newsDetailsPodcastCurrent = rootView.findViewById(id);
      if (newsDetailsPodcastCurrent == null) {
        break missingId;
      }

      id = R.id.news_details_podcast_end;
      TextView newsDetailsPodcastEnd = rootView.findViewById(id);
      if (newsDetailsPodcastEnd == null) {
        break missingId;
      }

      id = R.id.news_details_podcast_forward;
      ImageView newsDetailsPodcastForward = rootView.findViewById(id);
      if (newsDetailsPodcastForward == null) {
        break missingId;
      }

      id = R.id.news_details_podcast_play;
      ImageView newsDetailsPodcastPlay = rootView.findViewById(id);
      if (newsDetailsPodcastPlay == null) {
        break missingId;
      }

      // The resource name keeps its capital B, so the R field and any name printed by
      // getResourceName use that exact spelling.
      id = R.id.news_details_podcast_play_progressBar;
      ProgressBar newsDetailsPodcastPlayProgressBar = rootView.findViewById(id);
      if (newsDetailsPodcastPlayProgressBar == null) {
        break missingId;
      }

      id = R.id.news_details_podcast_seek;
      SeekBar newsDetailsPodcastSeek = rootView.findViewById(id);
      if (newsDetailsPodcastSeek == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument here is null.
      return new SelfGuidedPalyerViewBinding((LinearLayout) rootView, newsDetailPodcastPrevious,
          newsDetailsPodcastCurrent, newsDetailsPodcastEnd, newsDetailsPodcastForward,
          newsDetailsPodcastPlay, newsDetailsPodcastPlayProgressBar, newsDetailsPodcastSeek);
    }
    // The message names the view by its full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
