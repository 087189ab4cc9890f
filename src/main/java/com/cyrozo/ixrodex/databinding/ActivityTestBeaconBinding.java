/*
 * An abstract binding for activity_test_beacon that has only static entry points and no view
 * fields, since the layout names no views with ids. Each overload without a component adds
 * DataBindingUtil.getDefaultComponent(), and its twin passes the layout id to ViewDataBinding,
 * which builds the binding.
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
 * Base for the binding of R.layout.activity_test_beacon, the beacon test screen.
 */
public abstract class ActivityTestBeaconBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields.
   */
  protected ActivityTestBeaconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding creates.
    return ViewDataBinding.<ActivityTestBeaconBinding>inflateInternal(inflater, R.layout.activity_test_beacon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached.
    return ViewDataBinding.<ActivityTestBeaconBinding>inflateInternal(inflater, R.layout.activity_test_beacon, null, false, component);
  }

  public static ActivityTestBeaconBinding bind(@NonNull View view) {
    // This binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBeaconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_test_beacon, or the cast fails.
    return (ActivityTestBeaconBinding)bind(component, view, R.layout.activity_test_beacon);
  }
}
