/*
 * Exposes fourteen views of the stream_item_n layout (text views, images, a progress bar, a frame,
 * a header layout, an AvatarView and a VideoEnabledWebView) together with three bindable values: a
 * type string, a time string and a CommentsVM. Each value has an abstract setter and a getter that
 * returns the protected field. The static inflate and bind factories all end in a ViewDataBinding
 * library call with this layout's id, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;
import pellara.widget.VideoEnabledWebView;

import com.ixrodex.widget.AvatarView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM;

public abstract class StreamItemNBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout assetUrl;

  @NonNull
  public final CTextView commentsNum;

  @NonNull
  public final CTextView content;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final CTextView likeTxt;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CTextView songLong;

  @NonNull
  public final AvatarView thumbnail;

  @NonNull
  public final CTextView typename;

  @NonNull
  public final CTextView username;

  @NonNull
  public final VideoEnabledWebView videoView;

  @Bindable
  protected String mType;

  @Bindable
  protected String mTime;

  @Bindable
  protected CommentsVM mVm;

  protected StreamItemNBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout assetUrl, CTextView commentsNum, CTextView content, RelativeLayout headLayout,
      ImageView likeImg, CTextView likeTxt, ImageView middle, ImageView msgImg,
      ProgressBar progressBar, CTextView songLong, AvatarView thumbnail, CTextView typename,
      CTextView username, VideoEnabledWebView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetUrl = assetUrl;
    this.commentsNum = commentsNum;
    this.content = content;
    this.headLayout = headLayout;
    this.likeImg = likeImg;
    this.likeTxt = likeTxt;
    this.middle = middle;
    this.msgImg = msgImg;
    this.progressBar = progressBar;
    this.songLong = songLong;
    this.thumbnail = thumbnail;
    this.typename = typename;
    this.username = username;
    this.videoView = videoView;
  }

  /**
   * The setters are abstract here, so how a new value reaches the views is decided by the
   * subclass.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setVm(@Nullable CommentsVM vm);

  @Nullable
  public CommentsVM getVm() {
    return mVm;
  }

  @NonNull
  public static StreamItemNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamItemNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<StreamItemNBinding>inflateInternal(inflater, R.layout.stream_item_n, root, attachToRoot, component);
  }

  @NonNull
  public static StreamItemNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamItemNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<StreamItemNBinding>inflateInternal(inflater, R.layout.stream_item_n, null, false, component);
  }

  @NonNull
  public static StreamItemNBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamItemNBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from stream_item_n.
    return (StreamItemNBinding)bind(component, view, R.layout.stream_item_n);
  }
}
