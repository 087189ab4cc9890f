/*
 * Base type for the find-friend row in layout v6_item_find_friend. It exposes the image view and
 * the name text view, and it has no bindable variables, so callers fill these views directly. The
 * static inflate and bind calls use DataBindingUtil.getDefaultComponent() when no component is
 * given and pass the layout id to inflateInternal or bind.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemFindFriendBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final CTextView tvName;

  /**
   * Both view references are final and set once from the slots that the subclass's mapping fills.
   */
  protected V6ItemFindFriendBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivImage, @NonNull CTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @NonNull
  public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return V6ItemFindFriendBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row is added to root; otherwise root only lends layout
    // parameters.
    return (V6ItemFindFriendBinding)ViewDataBinding.<V6ItemFindFriendBinding>inflateInternal(inflater, R.layout.v6_item_find_friend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return V6ItemFindFriendBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root.
    return (V6ItemFindFriendBinding)ViewDataBinding.<V6ItemFindFriendBinding>inflateInternal(inflater, R.layout.v6_item_find_friend, null, false, bindingComponent);
  }

  public static V6ItemFindFriendBinding bind(@NonNull View view) {
    return V6ItemFindFriendBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemFindFriendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated v6_item_find_friend layout for the cast to hold.
    return (V6ItemFindFriendBinding)bind(bindingComponent, view, R.layout.v6_item_find_friend);
  }
}
