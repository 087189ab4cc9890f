/*
 * An abstract binding for activity_meeting that has only static entry points. Each inflate or bind
 * overload without a component forwards to its twin with DataBindingUtil.getDefaultComponent().
 * The twin passes the layout id to ViewDataBinding, which looks up the binding class for that id.
 * There are no view fields, because the layout names no views with ids.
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
 * Base for the binding of R.layout.activity_meeting, the meeting screen's container.
 */
public abstract class ActivityMeetingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ActivityMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the same call as the overload below, but it passes the parent and attach flag
    // through.
    return ViewDataBinding.<ActivityMeetingBinding>inflateInternal(inflater, R.layout.activity_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached.
    return ViewDataBinding.<ActivityMeetingBinding>inflateInternal(inflater, R.layout.activity_meeting, null, false, component);
  }

  public static ActivityMeetingBinding bind(@NonNull View view) {
    // bind wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_meeting, or the cast to this type fails.
    return (ActivityMeetingBinding)bind(component, view, R.layout.activity_meeting);
  }
}
