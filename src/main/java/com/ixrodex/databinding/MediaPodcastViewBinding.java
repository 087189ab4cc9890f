/*
 * Binds the media_podcast_view layout to typed references for its root LinearLayout and seven
 * child views: three ImageViews, two TextViews, a ProgressBar and a SeekBar. Either inflate
 * overload builds the view tree and hands it to bind. Bind finds each child by id, checks that
 * none is missing and passes them all to the private constructor. Callers then reach the children
 * through the public final fields and the root through getRoot. If one of the ids is absent, or
 * the root is not a LinearLayout, bind throws rather than returning a partly filled binding.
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

public final class MediaPodcastViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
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

  @NonNull
  public final ProgressBar newsDetailsPodcastPlayProgressBar;

  @NonNull
  public final SeekBar newsDetailsPodcastSeek;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null by the time a
   * binding is handed out.
   */
  private MediaPodcastViewBinding(@NonNull LinearLayout rootView,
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
  public static MediaPodcastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPodcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attachment is
    // always false here and is done by addView below when asked, so bind receives the inflated
    // view, not the parent.
    View root = inflater.inflate(R.layout.media_podcast_view, parent, false);
    // With attachToParent true and a null parent, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPodcastViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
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

      return new MediaPodcastViewBinding((LinearLayout) rootView, newsDetailPodcastPrevious,
          newsDetailsPodcastCurrent, newsDetailsPodcastEnd, newsDetailsPodcastForward,
          newsDetailsPodcastPlay, newsDetailsPodcastPlayProgressBar, newsDetailsPodcastSeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
