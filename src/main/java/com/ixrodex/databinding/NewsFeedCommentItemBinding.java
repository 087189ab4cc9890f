/*
 * Binds news_feed_comment_item, a LinearLayout row with an AvatarView and two TextViews for a
 * comment's name and text. Inflating routes through bind, which checks avatar, comments and name
 * in that order and throws on the first id it cannot find.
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

public final class NewsFeedCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView name;

  private NewsFeedCommentItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView comments, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comments = comments;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added only on request. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.news_feed_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedCommentItemBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // avatar
    id = R.id.avatar;
    // Cast before the null check. A view under this id that is not an AvatarView throws
    // ClassCastException instead of the missing-view message.
    AvatarView avatar = (AvatarView) rootView.findViewById(id);
    if (avatar == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // comments
    id = R.id.comments;
    TextView comments = (TextView) rootView.findViewById(id);
    if (comments == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // name
    id = R.id.name;
    // Checked last. If both comments and name are missing, only comments is reported.
    TextView name = (TextView) rootView.findViewById(id);
    if (name == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires the row layout's top view to be a LinearLayout.
    return new NewsFeedCommentItemBinding((LinearLayout) rootView, avatar, comments, name);
  }
}
