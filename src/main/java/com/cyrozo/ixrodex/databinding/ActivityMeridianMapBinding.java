/*
 * An abstract binding for activity_meridian_map that exposes three views as public final fields.
 * The subclass constructor sets them once from the views mapBindings found, so they are non-null
 * from the start. The static inflate and bind overloads without a component add
 * DataBindingUtil.getDefaultComponent(). They then pass the layout id to ViewDataBinding, which
 * creates the binding for it.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base for the binding of R.layout.activity_meridian_map, the indoor map screen: title bar, map container and the friends button.
 */
public abstract class ActivityMeridianMapBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.LinearLayout llFriend;

  @NonNull
  public final com.melvetix.widget.title.TitleBar titleBar;

  /**
   * The views arrive in alphabetical order of field name, not in slot order.
   */
  protected ActivityMeridianMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container, android.widget.LinearLayout llFriend,
      com.melvetix.widget.title.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llFriend = llFriend;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build.
    return ViewDataBinding.<ActivityMeridianMapBinding>inflateInternal(inflater, R.layout.activity_meridian_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached.
    return ViewDataBinding.<ActivityMeridianMapBinding>inflateInternal(inflater, R.layout.activity_meridian_map, null, false, component);
  }

  public static ActivityMeridianMapBinding bind(@NonNull View view) {
    // This wraps a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeridianMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_meridian_map, or the cast fails.
    return (ActivityMeridianMapBinding)bind(component, view, R.layout.activity_meridian_map);
  }
}
