/*
 * Abstract binding for the map screen's layout; it exposes no views or variables of its own, only
 * the ways to get an instance. Every inflate overload ends in inflateInternal with
 * R.layout.v6_activity_map, and bind attaches to a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
 * Base for the binding of R.layout.v6_activity_map, the map screen's container.
 */
public abstract class V6ActivityMapBinding extends ViewDataBinding {
  protected V6ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater: with a parent and attachToRoot false, the parent
    // only supplies the root's layout parameters.
    return ViewDataBinding.<V6ActivityMapBinding>inflateInternal(inflater, R.layout.v6_activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root is inflated without layout parameters from a container and
    // is not attached.
    return ViewDataBinding.<V6ActivityMapBinding>inflateInternal(inflater, R.layout.v6_activity_map, null, false, component);
  }

  public static V6ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of this layout; the layout id tells bind which binding
    // class to create.
    return (V6ActivityMapBinding)bind(component, view, R.layout.v6_activity_map);
  }
}
