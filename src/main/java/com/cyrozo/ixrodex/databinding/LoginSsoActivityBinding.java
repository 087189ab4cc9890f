/*
 * Static entry points that inflate R.layout.login_sso_activity or bind an existing view of it. All
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach ViewDataBinding.bind. Overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent(), null when none was installed.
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
 * Base for the binding of R.layout.login_sso_activity, the single sign-on screen.
 */
public abstract class LoginSsoActivityBinding extends ViewDataBinding {
  /**
   * The subclass states how many observable fields it watches; for this layout that is 0.
   */
  protected LoginSsoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it provides layout parameters; attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<LoginSsoActivityBinding>inflateInternal(inflater, R.layout.login_sso_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are dropped until the view is attached.
    return ViewDataBinding.<LoginSsoActivityBinding>inflateInternal(inflater, R.layout.login_sso_activity, null, false, component);
  }

  public static LoginSsoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSsoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives back the binding already on the view when present, otherwise creates one for this
    // layout; the cast follows from the layout id.
    return (LoginSsoActivityBinding)bind(component, view, R.layout.login_sso_activity);
  }
}
