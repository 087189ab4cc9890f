/*
 * Binds the launch video layout and gives typed access to a VideoView and a FrameLayout
 * placeholder under a FrameLayout root. inflate routes through bind. bind looks up the video first
 * and then the placeholder, and throws a NullPointerException with the resource name of the first
 * id it cannot find.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.splash.launch.VideoView;

public final class LaunchVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView launchVideo;

  @NonNull
  public final FrameLayout launchVideoPlaceholder;

  private LaunchVideoBinding(@NonNull FrameLayout rootView, @NonNull VideoView launchVideo,
      @NonNull FrameLayout launchVideoPlaceholder) {
    this.rootView = rootView;
    this.launchVideo = launchVideo;
    this.launchVideoPlaceholder = launchVideoPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.launch_video;
      // VideoView here is the class imported from com.ixrodex.splash.launch, so the view with this
      // id must be of that type.
      VideoView launchVideo = rootView.findViewById(id);
      if (launchVideo == null) {
        break missingId;
      }

      id = R.id.launch_video_placeholder;
      FrameLayout launchVideoPlaceholder = rootView.findViewById(id);
      if (launchVideoPlaceholder == null) {
        break missingId;
      }

      // Both children are non-null at this point; the cast requires the root itself to be a
      // FrameLayout.
      return new LaunchVideoBinding((FrameLayout) rootView, launchVideo, launchVideoPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
