/*
 * Gives callers two ways to get a binding for the guest screen's container: inflate it or wrap an
 * inflated view. Each short overload adds DataBindingUtil's default component and forwards to an
 * overload that calls inflateInternal or bind with v6_activity_guest. V6ActivityGuestBindingImpl
 * does the mapping.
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
 * Base for the binding of R.layout.v6_activity_guest, the guest screen's container.
 */
public abstract class V6ActivityGuestBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots; the Impl passes 0.
   */
  protected V6ActivityGuestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static V6ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the container to root; false uses root only for layout params.
    return ViewDataBinding.<V6ActivityGuestBinding>inflateInternal(inflater, R.layout.v6_activity_guest, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so no parent layout params are applied.
    return ViewDataBinding.<V6ActivityGuestBinding>inflateInternal(inflater, R.layout.v6_activity_guest, null, false, component);
  }

  public static V6ActivityGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from v6_activity_guest.
    return (V6ActivityGuestBinding)bind(component, view, R.layout.v6_activity_guest);
  }
}
