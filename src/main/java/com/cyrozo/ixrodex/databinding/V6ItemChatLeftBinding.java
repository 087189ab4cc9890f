/*
 * Declares the binding type for the v6_item_chat_left layout. It holds two text views, date and
 * mgs, and one bindable ChatItem read through getData, with setData left for the concrete binding.
 * The static inflate and bind overloads create the binding from R.layout.v6_item_chat_left or
 * attach it to an existing view, and the shorter ones pass DataBindingUtil's default component.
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

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.ChatItem;

public abstract class V6ItemChatLeftBinding extends ViewDataBinding {
  @NonNull
  public final CTextView date;

  @NonNull
  public final CTextView mgs;

  @Bindable
  protected ChatItem mData;

  /**
   * The concrete binding passes date and mgs in this order, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected V6ItemChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView date, CTextView mgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.mgs = mgs;
  }

  public abstract void setData(@Nullable ChatItem Data);

  @Nullable
  public ChatItem getData() {
    return mData;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, forwarding with the default
   * component.
   */
  @NonNull
  public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ItemChatLeftBinding>inflateInternal(inflater, R.layout.v6_item_chat_left, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ItemChatLeftBinding>inflateInternal(inflater, R.layout.v6_item_chat_left, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static V6ItemChatLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemChatLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6ItemChatLeftBinding)bind(component, view, R.layout.v6_item_chat_left);
  }
}
