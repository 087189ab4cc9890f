/*
 * Binds the stream_comments_item_small layout, a LinearLayout root with an AvatarView and a
 * TextView under it, into final fields. inflate builds the tree and forwards it to bind. bind
 * checks the avatar ID first and then the content ID, throwing with the name of the first one
 * absent.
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

public final class StreamCommentsItemSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView streamCommentSmallAvatar;

  @NonNull
  public final TextView streamCommentSmallContent;

  /**
   * Private; bind is the only caller and passes views already checked non-null.
   */
  private StreamCommentsItemSmallBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView streamCommentSmallAvatar,
      @NonNull TextView streamCommentSmallContent) {
    this.rootView = rootView;
    this.streamCommentSmallAvatar = streamCommentSmallAvatar;
    this.streamCommentSmallContent = streamCommentSmallContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamCommentsItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params derived from that
   * parent without adding it. Passing true also adds it, so parent must then be non-null.
   */
  @NonNull
  public static StreamCommentsItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_comments_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamCommentsItemSmallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If the avatar is missing, the content view is never looked up and the avatar's ID is the one
    // reported.
    missingId: {
      id = R.id.stream_comment_small_avatar;
      AvatarView streamCommentSmallAvatar = rootView.findViewById(id);
      if (streamCommentSmallAvatar == null) {
        break missingId;
      }

      id = R.id.stream_comment_small_content;
      TextView streamCommentSmallContent = rootView.findViewById(id);
      if (streamCommentSmallContent == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout's root is a LinearLayout.
      return new StreamCommentsItemSmallBinding((LinearLayout) rootView, streamCommentSmallAvatar,
          streamCommentSmallContent);
    }
    // The ID is converted to its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
