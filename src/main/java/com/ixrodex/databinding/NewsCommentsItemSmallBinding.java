/*
 * Binds the news_comments_item_small layout: a LinearLayout root holding an AvatarView and a
 * TextView. Unlike the full comment item, it holds no entity and registers no observers; it sets
 * no content itself and only exposes the two views as public final fields. Instances come from
 * inflate or bind, and bind fails with NullPointerException if either view is absent.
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
import com.ixrodex.widget.AvatarView;

public final class NewsCommentsItemSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView newsCommentSmallAvatar;

  @NonNull
  public final TextView newsCommentSmallContent;

  private NewsCommentsItemSmallBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView newsCommentSmallAvatar, @NonNull TextView newsCommentSmallContent) {
    this.rootView = rootView;
    this.newsCommentSmallAvatar = newsCommentSmallAvatar;
    this.newsCommentSmallContent = newsCommentSmallContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommentsItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommentsItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_comments_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommentsItemSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The avatar is checked before the content text, so when both are missing the exception names
    // news_comment_small_avatar.
    missingId: {
      id = R.id.news_comment_small_avatar;
      // The result is typed by generic inference, so a view of another class under this id throws
      // ClassCastException on assignment.
      AvatarView newsCommentSmallAvatar = rootView.findViewById(id);
      if (newsCommentSmallAvatar == null) {
        break missingId;
      }

      id = R.id.news_comment_small_content;
      TextView newsCommentSmallContent = rootView.findViewById(id);
      if (newsCommentSmallContent == null) {
        break missingId;
      }

      return new NewsCommentsItemSmallBinding((LinearLayout) rootView, newsCommentSmallAvatar,
          newsCommentSmallContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
