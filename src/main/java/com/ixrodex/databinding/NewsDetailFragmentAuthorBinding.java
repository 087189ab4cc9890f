/*
 * Exposes the views of news_detail_fragment_author: a LinearLayout root with an AvatarView and
 * three TextViews. bind checks these four ids in a fixed order inside one labeled block and builds
 * the binding only if all of them are present; otherwise it throws NullPointerException naming the
 * first absent id. The inflate overloads only create the view tree and delegate to bind.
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

public final class NewsDetailFragmentAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView newsDetailAuthorAvatar;

  @NonNull
  public final TextView newsDetailAuthorCompany;

  @NonNull
  public final TextView newsDetailAuthorTitle;

  @NonNull
  public final TextView newsDetailAuthorUsername;

  private NewsDetailFragmentAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView newsDetailAuthorAvatar, @NonNull TextView newsDetailAuthorCompany,
      @NonNull TextView newsDetailAuthorTitle, @NonNull TextView newsDetailAuthorUsername) {
    this.rootView = rootView;
    this.newsDetailAuthorAvatar = newsDetailAuthorAvatar;
    this.newsDetailAuthorCompany = newsDetailAuthorCompany;
    this.newsDetailAuthorTitle = newsDetailAuthorTitle;
    this.newsDetailAuthorUsername = newsDetailAuthorUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_fragment_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentAuthorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the company and username views are both missing, the avatar lookup succeeds, the
    // company lookup fails with id set to news_detail_author_company, and the block exits there.
    // The title and username are never checked, and the message names only the company id.
    missingId: {
      id = R.id.news_detail_author_avatar;
      AvatarView newsDetailAuthorAvatar = rootView.findViewById(id);
      if (newsDetailAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.news_detail_author_company;
      TextView newsDetailAuthorCompany = rootView.findViewById(id);
      if (newsDetailAuthorCompany == null) {
        break missingId;
      }

      id = R.id.news_detail_author_title;
      TextView newsDetailAuthorTitle = rootView.findViewById(id);
      if (newsDetailAuthorTitle == null) {
        break missingId;
      }

      id = R.id.news_detail_author_username;
      TextView newsDetailAuthorUsername = rootView.findViewById(id);
      if (newsDetailAuthorUsername == null) {
        break missingId;
      }

      return new NewsDetailFragmentAuthorBinding((LinearLayout) rootView, newsDetailAuthorAvatar,
          newsDetailAuthorCompany, newsDetailAuthorTitle, newsDetailAuthorUsername);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the current
    // resources, and that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
