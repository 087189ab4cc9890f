/*
 * Declares the binding contract for the news footer row. It holds a view-model, five nullable hide
 * switches and five child bindings, one for each footer button. The setters are abstract, so the
 * implementing class decides which changes cause a rebind, while the getters here only return the
 * stored fields. All the static inflate and bind helpers route into the library's inflateInternal
 * or bind with the v6_news_footer layout, and they fill in the default binding component when none
 * is given.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

public abstract class V6NewsFooterBinding extends ViewDataBinding {
  @Bindable
  protected NewsVm mVm;

  @Bindable
  protected Boolean mIsHideLike;

  @Bindable
  protected Boolean mIsHideComment;

  @Bindable
  protected Boolean mIsHideSaved;

  @Bindable
  protected Boolean mIsHidePlay;

  @Bindable
  protected Boolean mIsHideShare;

  /**
   * These five child bindings are final and set once in the constructor. The subclass picks each
   * one out of the view map by slot index, so that mapping, not the parameter order, decides which
   * included row each field holds.
   */
  public final V6NewsFooterItemBinding addToPlay;

  public final V6NewsFooterItemBinding comment;

  public final V6NewsFooterItemBinding like;

  public final V6NewsFooterItemBinding saved;

  public final V6NewsFooterItemBinding share;

  protected V6NewsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      V6NewsFooterItemBinding addToPlay, V6NewsFooterItemBinding comment,
      V6NewsFooterItemBinding like, V6NewsFooterItemBinding saved, V6NewsFooterItemBinding share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToPlay = addToPlay;
    this.comment = comment;
    this.like = like;
    this.saved = saved;
    this.share = share;
  }

  /**
   * The implementation stores vm, marks it dirty and requests a rebind, so callers need no
   * separate refresh call after setting it.
   */
  public abstract void setVm(@Nullable NewsVm vm);

  @Nullable
  public NewsVm getVm() {
    return mVm;
  }

  public abstract void setIsHideLike(@Nullable Boolean isHideLike);

  @Nullable
  public Boolean getIsHideLike() {
    return mIsHideLike;
  }

  public abstract void setIsHideComment(@Nullable Boolean isHideComment);

  @Nullable
  public Boolean getIsHideComment() {
    return mIsHideComment;
  }

  public abstract void setIsHideSaved(@Nullable Boolean isHideSaved);

  @Nullable
  public Boolean getIsHideSaved() {
    return mIsHideSaved;
  }

  public abstract void setIsHidePlay(@Nullable Boolean isHidePlay);

  @Nullable
  public Boolean getIsHidePlay() {
    return mIsHidePlay;
  }

  public abstract void setIsHideShare(@Nullable Boolean isHideShare);

  @Nullable
  public Boolean getIsHideShare() {
    return mIsHideShare;
  }

  /**
   * Inflates with the app-wide default component. attachToRoot has the usual LayoutInflater
   * meaning: when true, the new root view is added to root.
   */
  @NonNull
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (V6NewsFooterBinding)inflateInternal(inflater, R.layout.v6_news_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (V6NewsFooterBinding)inflateInternal(inflater, R.layout.v6_news_footer, null, false, component);
  }

  /**
   * Wraps a view already inflated from the v6_news_footer layout instead of inflating a new one.
   */
  public static V6NewsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6NewsFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6NewsFooterBinding)bind(component, view, R.layout.v6_news_footer);
  }
}
