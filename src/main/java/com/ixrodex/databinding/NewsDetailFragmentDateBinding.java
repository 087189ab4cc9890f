/*
 * Binds news_detail_fragment_date, a LinearLayout holding created-date, duration and rating
 * TextViews plus a divider View. The content binding calls this bind on its
 * news_detail_fragment_date view, so any id missing here aborts that larger bind too. bind checks
 * the four ids in declaration order and stops at the first absent one.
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

public final class NewsDetailFragmentDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDetailCreatedDate;

  /**
   * A plain View, so the layout may use any view class for this id without causing a cast failure.
   */
  @NonNull
  public final View newsDetailPlayerDivider;

  @NonNull
  public final TextView newsDetailPlayerDuration;

  @NonNull
  public final TextView newsDetailRatingContent;

  private NewsDetailFragmentDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsDetailCreatedDate, @NonNull View newsDetailPlayerDivider,
      @NonNull TextView newsDetailPlayerDuration, @NonNull TextView newsDetailRatingContent) {
    this.rootView = rootView;
    this.newsDetailCreatedDate = newsDetailCreatedDate;
    this.newsDetailPlayerDivider = newsDetailPlayerDivider;
    this.newsDetailPlayerDuration = newsDetailPlayerDuration;
    this.newsDetailRatingContent = newsDetailRatingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand on request. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.news_detail_fragment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentDateBinding bind(@NonNull View rootView) {
    // Checks stop at the first failure. If both news_detail_player_duration and
    // news_detail_rating_content are missing, only the duration id appears in the exception
    // message.
    String missingId;
    int id;

    // newsDetailCreatedDate
    id = R.id.news_detail_created_date;
    TextView newsDetailCreatedDate = (TextView) rootView.findViewById(id);
    if (newsDetailCreatedDate == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // newsDetailPlayerDivider
    id = R.id.news_detail_player_divider;
    View newsDetailPlayerDivider = rootView.findViewById(id);
    if (newsDetailPlayerDivider == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // newsDetailPlayerDuration
    id = R.id.news_detail_player_duration;
    TextView newsDetailPlayerDuration = (TextView) rootView.findViewById(id);
    if (newsDetailPlayerDuration == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // newsDetailRatingContent
    id = R.id.news_detail_rating_content;
    TextView newsDetailRatingContent = (TextView) rootView.findViewById(id);
    if (newsDetailRatingContent == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The final cast requires the layout root to be a LinearLayout.
    return new NewsDetailFragmentDateBinding((LinearLayout) rootView, newsDetailCreatedDate,
        newsDetailPlayerDivider, newsDetailPlayerDuration, newsDetailRatingContent);
  }
}
