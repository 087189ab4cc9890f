/*
 * Declares the data-binding holder for the meeting menu item, with the icon, RemindView and title
 * as public fields set through the constructor. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_meeting_menu layout id.
 * The overloads that take no component fill one in from DataBindingUtil.getDefaultComponent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.legacy.widget.RemindView;

public abstract class ItemMeetingMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RemindView remind;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to the parent as the number of observable fields this binding tracks;
   * ItemMeetingMenuBindingImpl passes 0.
   */
  protected ItemMeetingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RemindView remind, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.remind = remind;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the four-argument form
    // that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item_meeting_menu layout and returns its binding, typed as this
    // class through the type argument.
    return ViewDataBinding.<ItemMeetingMenuBinding>inflateInternal(inflater, R.layout.item_meeting_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingMenuBinding>inflateInternal(inflater, R.layout.item_meeting_menu, null, false, component);
  }

  public static ItemMeetingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, and the cast assumes the view was inflated
    // from item_meeting_menu.
    return (ItemMeetingMenuBinding)bind(component, view, R.layout.item_meeting_menu);
  }
}
