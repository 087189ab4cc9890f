package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

/**
 * Utility class to inflate views or bind to existing ones.
 */
@SuppressWarnings("all") //去除编译的Warnings信息
public final class NewsPostLoadingBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout to satisfy the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar newsPostLoading;

  @NonNull
  public final TextView newsPostLoadingContent;

  private NewsPostLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar newsPostLoading, @NonNull TextView newsPostLoadingContent) {
    this.rootView = rootView;
    this.newsPostLoading = newsPostLoading;
    this.newsPostLoadingContent = newsPostLoadingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static NewsPostLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static NewsPostLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the attach flag is honoured manually afterwards.
    View root = inflater.inflate(R.layout.news_post_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new {@code NewsPostLoadingBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static NewsPostLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Both the progress bar and its text are required; the first one absent is named in the
    // exception.
    missingId: {
      id = R.id.news_post_loading;
      ProgressBar newsPostLoading = rootView.findViewById(id);
      if (newsPostLoading == null) {
        break missingId;
      }

      id = R.id.news_post_loading_content;
      TextView newsPostLoadingContent = rootView.findViewById(id);
      if (newsPostLoadingContent == null) {
        break missingId;
      }

      return new NewsPostLoadingBinding((ConstraintLayout) rootView, newsPostLoading,
          newsPostLoadingContent);
    }
    // The resource name gives package, type and entry of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
