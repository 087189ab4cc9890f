/*
 * Holds typed references to the views of the news_list_member_post_item layout for code that fills
 * one list row. inflate builds the tree from the layout resource and hands its root to bind; bind
 * can also wrap a tree that was inflated elsewhere. bind checks twelve ids in a fixed order and
 * throws at the first missing one, so a returned instance always has every field set. All fields
 * point into the one FrameLayout tree that getRoot() returns.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.ImageLoader;

/**
 * Utility class to inflate views or bind to existing ones.
 */
@SuppressWarnings("all") //去除编译的Warnings信息
public final class NewsListMemberPostItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the supplied view to FrameLayout, so any other root
   * type ends in a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authorCompany;

  /**
   * bind takes whatever view carries this id; if it is not an AvatarView, the implicit cast throws
   * a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final AvatarView authorIcon;

  @NonNull
  public final TextView authorJobs;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout newsListMemberComments;

  @NonNull
  public final ImageLoader newsListMemberImage;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final ImageView postTimeIcon;

  /**
   * Filled by casting the root, not by an id lookup, so it holds the same object as rootView.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Private, so instances come only from bind; the argument order must match the call in bind,
   * because most parameters are TextView or LinearLayout and a swap would compile silently.
   */
  private NewsListMemberPostItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authorCompany, @NonNull AvatarView authorIcon, @NonNull TextView authorJobs,
      @NonNull TextView authorName, @NonNull TextView content, @NonNull LinearLayout footer,
      @NonNull LinearLayout headLayout, @NonNull TextView header,
      @NonNull LinearLayout newsListMemberComments, @NonNull ImageLoader newsListMemberImage,
      @NonNull TextView postTime, @NonNull ImageView postTimeIcon, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.authorCompany = authorCompany;
    this.authorIcon = authorIcon;
    this.authorJobs = authorJobs;
    this.authorName = authorName;
    this.content = content;
    this.footer = footer;
    this.headLayout = headLayout;
    this.header = header;
    this.newsListMemberComments = newsListMemberComments;
    this.newsListMemberImage = newsListMemberImage;
    this.postTime = postTime;
    this.postTimeIcon = postTimeIcon;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static NewsListMemberPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static NewsListMemberPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; the parent, if any, only
    // supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.news_list_member_post_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new {@code NewsListMemberPostItemBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static NewsListMemberPostItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every search so that a break leaves it naming the missing view; for
    // example, if author_company through author_name exist but content is absent, id still holds
    // R.id.content and the remaining seven ids are not checked.
    missingId: {
      id = R.id.author_company;
      TextView authorCompany = rootView.findViewById(id);
      if (authorCompany == null) {
        break missingId;
      }

      id = R.id.author_icon;
      AvatarView authorIcon = rootView.findViewById(id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.author_jobs;
      TextView authorJobs = rootView.findViewById(id);
      if (authorJobs == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.news_list_member_comments;
      LinearLayout newsListMemberComments = rootView.findViewById(id);
      if (newsListMemberComments == null) {
        break missingId;
      }

      id = R.id.news_list_member_image;
      ImageLoader newsListMemberImage = rootView.findViewById(id);
      if (newsListMemberImage == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = rootView.findViewById(id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.post_time_icon;
      ImageView postTimeIcon = rootView.findViewById(id);
      if (postTimeIcon == null) {
        break missingId;
      }

      // The cast comes after all lookups, so missing ids are reported before a wrong root type;
      // the same cast is repeated for the rootView argument, so both fields hold one object.
      FrameLayout root = (FrameLayout) rootView;

      return new NewsListMemberPostItemBinding((FrameLayout) rootView, authorCompany, authorIcon,
          authorJobs, authorName, content, footer, headLayout, header, newsListMemberComments,
          newsListMemberImage, postTime, postTimeIcon, root);
    }
    // Reached only through a break; getResourceName converts the stored id into its
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
