/*
 * Wraps the views of the stream_comments_item layout: a subclass constructor hands in five named
 * views, and the bindable CommentsAdapter.SingleCommentEntity is kept in mEntity. Every static
 * inflate and bind factory ends in a ViewDataBinding library call with this layout's id. The
 * overloads lacking a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.ixrodex.widget.AvatarView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter;

public abstract class StreamCommentsItemBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarIv;

  @NonNull
  public final CTextView contentTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CTextView nameTv;

  @NonNull
  public final CTextView songLong;

  /**
   * Null until setEntity in StreamCommentsItemBindingImpl stores an entity; getEntity returns it
   * unchanged.
   */
  @Bindable
  protected CommentsAdapter.SingleCommentEntity mEntity;

  protected StreamCommentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarIv, CTextView contentTv, ImageView icon, CTextView nameTv, CTextView songLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.icon = icon;
    this.nameTv = nameTv;
    this.songLong = songLong;
  }

  /**
   * The implementation stores the entity, marks it dirty and requests a rebind, so the text views
   * refresh on the next bind.
   */
  public abstract void setEntity(@Nullable
      CommentsAdapter.SingleCommentEntity entity);

  @Nullable
  public CommentsAdapter.SingleCommentEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<StreamCommentsItemBinding>inflateInternal(inflater, R.layout.stream_comments_item, root, attachToRoot, component);
  }

  @NonNull
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<StreamCommentsItemBinding>inflateInternal(inflater, R.layout.stream_comments_item, null, false, component);
  }

  @NonNull
  public static StreamCommentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamCommentsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from stream_comments_item.
    return (StreamCommentsItemBinding)bind(component, view, R.layout.stream_comments_item);
  }
}
