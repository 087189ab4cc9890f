/*
 * Static factories for the binding of R.layout.activity_test_timezone. The inflate overloads pass
 * this layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), null when none has been set.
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
 * Base for the binding of R.layout.activity_test_timezone, the time zone test screen.
 */
public abstract class ActivityTestTimezoneBinding extends ViewDataBinding {
  /**
   * Subclasses pass the number of observable fields they watch; the binding for this layout
   * watches none.
   */
  protected ActivityTestTimezoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; root supplies layout parameters either way
    // when it is not null.
    return ViewDataBinding.<ActivityTestTimezoneBinding>inflateInternal(inflater, R.layout.activity_test_timezone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the XML root's layout parameters are ignored until the view is added
    // somewhere.
    return ViewDataBinding.<ActivityTestTimezoneBinding>inflateInternal(inflater, R.layout.activity_test_timezone, null, false, component);
  }

  public static ActivityTestTimezoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestTimezoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already set on the view, else creates one for this layout; the cast relies
    // on the layout id mapping to this type.
    return (ActivityTestTimezoneBinding)bind(component, view, R.layout.activity_test_timezone);
  }
}
