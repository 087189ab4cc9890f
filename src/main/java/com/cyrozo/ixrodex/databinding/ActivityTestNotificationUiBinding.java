/*
 * Static entry points that create or look up the binding for
 * R.layout.activity_test_notification_ui. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The variants that take no component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was set.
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
 * Base for the binding of R.layout.activity_test_notification_ui, the notification UI test screen.
 */
public abstract class ActivityTestNotificationUiBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields a subclass tracks; the concrete binding for
   * this layout passes 0.
   */
  protected ActivityTestNotificationUiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ActivityTestNotificationUiBinding>inflateInternal(inflater, R.layout.activity_test_notification_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout parameters written on the XML root are
    // not applied until the caller adds the view to a parent.
    return ViewDataBinding.<ActivityTestNotificationUiBinding>inflateInternal(inflater, R.layout.activity_test_notification_ui, null, false, component);
  }

  public static ActivityTestNotificationUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestNotificationUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view if there is one, otherwise builds one for
    // this layout id; the cast holds because that id selects this binding type.
    return (ActivityTestNotificationUiBinding)bind(component, view, R.layout.activity_test_notification_ui);
  }
}
