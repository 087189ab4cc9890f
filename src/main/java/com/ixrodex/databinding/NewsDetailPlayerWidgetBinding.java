/*
 * Binds news_detail_player_widget, a LinearLayout of player controls: add-to-list and speed
 * buttons, a speed label, a subscribe CButton and a DownloaderButton. bind looks up six ids in the
 * order the fields are declared and throws a NullPointerException naming the first one it cannot
 * find. The content binding calls this bind on its news_detail_player_widget view, so a failure
 * here also aborts that bind.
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
import com.ixrodex.podcast.download.DownloaderButton;
import com.ixrodex.widget.CButton;

public final class NewsDetailPlayerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddList;

  @NonNull
  public final ImageView btnSpeedDown;

  @NonNull
  public final ImageView btnSpeedUp;

  @NonNull
  public final CButton btnSubscribe;

  /**
   * The lookup casts to DownloaderButton, so the layout must declare that class or a subclass of
   * it under news_details_podcast_download.
   */
  @NonNull
  public final DownloaderButton newsDetailsPodcastDownload;

  @NonNull
  public final TextView tvSpeed;

  private NewsDetailPlayerWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddList, @NonNull ImageView btnSpeedDown,
      @NonNull ImageView btnSpeedUp, @NonNull CButton btnSubscribe,
      @NonNull DownloaderButton newsDetailsPodcastDownload, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.btnAddList = btnAddList;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.btnSubscribe = btnSubscribe;
    this.newsDetailsPodcastDownload = newsDetailsPodcastDownload;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailPlayerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailPlayerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.news_detail_player_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailPlayerWidgetBinding bind(@NonNull View rootView) {
    // The same missingId and id pair is reused for all six checks. id always holds the lookup that
    // just ran, so the message names the correct resource.
    String missingId;
    int id;

    // btn_add_list
    id = R.id.btn_add_list;
    // Typed as ImageView, so an ImageButton in the layout also satisfies this cast, because
    // ImageButton extends ImageView. The same applies to both speed buttons.
    ImageView btnAddList = (ImageView) rootView.findViewById(id);
    if (btnAddList == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // btn_speed_down
    id = R.id.btn_speed_down;
    ImageView btnSpeedDown = (ImageView) rootView.findViewById(id);
    if (btnSpeedDown == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // btn_speed_up
    id = R.id.btn_speed_up;
    ImageView btnSpeedUp = (ImageView) rootView.findViewById(id);
    if (btnSpeedUp == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // btn_subscribe
    id = R.id.btn_subscribe;
    CButton btnSubscribe = (CButton) rootView.findViewById(id);
    if (btnSubscribe == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // newsDetailsPodcastDownload
    id = R.id.news_details_podcast_download;
    DownloaderButton newsDetailsPodcastDownload = (DownloaderButton) rootView.findViewById(id);
    if (newsDetailsPodcastDownload == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_speed
    id = R.id.tv_speed;
    // Last check. If btn_subscribe were absent, the message would name it and tv_speed would never
    // be looked up.
    TextView tvSpeed = (TextView) rootView.findViewById(id);
    if (tvSpeed == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all six views exist. The root cast then requires a LinearLayout at the top
    // of the layout.
    return new NewsDetailPlayerWidgetBinding((LinearLayout) rootView, btnAddList, btnSpeedDown,
        btnSpeedUp, btnSubscribe, newsDetailsPodcastDownload, tvSpeed);
  }
}
