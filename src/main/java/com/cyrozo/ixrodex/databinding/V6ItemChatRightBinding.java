/*
 * Base type for the right-side chat row binding. It holds the four views of layout
 * v6_item_chat_right (two text views, an error image and a progress bar) and the bound ChatItem.
 * Each static inflate or bind call that takes no component forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). That sibling passes the layout id to inflateInternal or
 * bind. setData is abstract, so the subclass stores the item and schedules the rebind.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.ChatItem;

public abstract class V6ItemChatRightBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CTextView date;
  @NonNull
  public final ImageView error;
  @NonNull
  public final CTextView mgs;
  @NonNull
  public final ProgressBar progressBar;
  // variables
  @Bindable
  protected ChatItem mData;

  /**
   * Each view reference is final and set once here, from the slots that the subclass's view
   * mapping fills.
   */
  protected V6ItemChatRightBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CTextView date, @NonNull ImageView error,
      @NonNull CTextView mgs, @NonNull ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.error = error;
    this.mgs = mgs;
    this.progressBar = progressBar;
  }

  public abstract void setData(@Nullable ChatItem Data);

  /**
   * Gets the chatItem.
   */
  @Nullable
  public ChatItem getData() {
    // Returns the item last passed to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return V6ItemChatRightBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot follows LayoutInflater: when true, the row is added to root; when false, root
    // only supplies layout parameters.
    return (V6ItemChatRightBinding)ViewDataBinding.<V6ItemChatRightBinding>inflateInternal(inflater, R.layout.v6_item_chat_right, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return V6ItemChatRightBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (V6ItemChatRightBinding)ViewDataBinding.<V6ItemChatRightBinding>inflateInternal(inflater, R.layout.v6_item_chat_right, null, false, bindingComponent);
  }

  public static V6ItemChatRightBinding bind(@NonNull View view) {
    return V6ItemChatRightBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemChatRightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must be the root of an inflated v6_item_chat_right layout for the cast to
    // hold.
    return (V6ItemChatRightBinding)bind(bindingComponent, view, R.layout.v6_item_chat_right);
  }
}
