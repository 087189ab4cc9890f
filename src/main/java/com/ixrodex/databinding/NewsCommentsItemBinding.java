/*
 * Declares the data-binding side of the news_comments_item layout: five view fields and a bindable
 * CommentEntity. A subclass calls the constructor, supplying the binding component, the root, the
 * number of observed fields and the looked-up views, and it implements setEntity. The static
 * inflate and bind methods hand the layout id to ViewDataBinding, which creates that subclass; the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.news.ui.comments.CommentsAdapter;
import com.ixrodex.widget.AvatarView;

public abstract class NewsCommentsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AvatarView newsCommentAvatar;

  @NonNull
  public final TextView newsCommentContent;

  @NonNull
  public final TextView newsCommentTime;

  @NonNull
  public final ImageView newsCommentTimeIcon;

  /**
   * Protected so the subclass's setEntity can store into it; getEntity returns null until a value
   * is set.
   */
  @Bindable
  protected CommentsAdapter.CommentEntity mEntity;

  protected NewsCommentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv, AvatarView newsCommentAvatar, TextView newsCommentContent,
      TextView newsCommentTime, ImageView newsCommentTimeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.newsCommentAvatar = newsCommentAvatar;
    this.newsCommentContent = newsCommentContent;
    this.newsCommentTime = newsCommentTime;
    this.newsCommentTimeIcon = newsCommentTimeIcon;
  }

  /**
   * In NewsCommentsItemBindingImpl this stores the entity and schedules a rebind; null is
   * accepted, and the next pass then sets the three texts from null.
   */
  public abstract void setEntity(@Nullable CommentsAdapter.CommentEntity entity);

  @Nullable
  public CommentsAdapter.CommentEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static NewsCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates news_comments_item and returns its binding, with attachToRoot
    // forwarded unchanged.
    return ViewDataBinding.<NewsCommentsItemBinding>inflateInternal(inflater, R.layout.news_comments_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewsCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsCommentsItemBinding>inflateInternal(inflater, R.layout.news_comments_item, null, false, component);
  }

  public static NewsCommentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsCommentsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type for the given layout, so the cast
    // narrows it to this class.
    return (NewsCommentsItemBinding)bind(component, view, R.layout.news_comments_item);
  }
}
