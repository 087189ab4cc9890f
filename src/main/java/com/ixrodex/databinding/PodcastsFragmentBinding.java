/*
 * Inflates the podcasts_fragment layout, or wraps an already inflated copy, and exposes its
 * FrameLayout root, its RecyclerView and its SmartRefreshLayout as final fields. Both inflate
 * overloads end in bind. bind looks up each required view by id and either builds the binding
 * through the private constructor or throws, so every instance holds non-null views.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PodcastsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView podcastsContainer;

  @NonNull
  public final SmartRefreshLayout podcastsRefreshLayout;

  private PodcastsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView podcastsContainer, @NonNull SmartRefreshLayout podcastsRefreshLayout) {
    this.rootView = rootView;
    this.podcastsContainer = podcastsContainer;
    this.podcastsRefreshLayout = podcastsRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view. Attaching is done separately below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.podcasts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and the block is
    // left, id names the first view that was missing.
    missingId: {
      id = R.id.podcasts_container;
      RecyclerView podcastsContainer = rootView.findViewById(id);
      if (podcastsContainer == null) {
        break missingId;
      }

      id = R.id.podcasts_refresh_layout;
      SmartRefreshLayout podcastsRefreshLayout = rootView.findViewById(id);
      if (podcastsRefreshLayout == null) {
        break missingId;
      }

      // The root passed in must itself be a FrameLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new PodcastsFragmentBinding((FrameLayout) rootView, podcastsContainer,
          podcastsRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
