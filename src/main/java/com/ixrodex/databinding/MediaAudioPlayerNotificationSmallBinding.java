/*
 * Binds the small audio player notification layout, holding only its LinearLayout root and
 * exposing no child views. inflate creates the tree from media_audio_player_notification_small and
 * passes it to bind.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class MediaAudioPlayerNotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MediaAudioPlayerNotificationSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAudioPlayerNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAudioPlayerNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_audio_player_notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAudioPlayerNotificationSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast checks only the type, so a view that is not a LinearLayout throws a
    // ClassCastException here. A null reference passes a cast, which is why the null check above
    // is needed to reject a null root.
    return new MediaAudioPlayerNotificationSmallBinding((LinearLayout) rootView);
  }
}
