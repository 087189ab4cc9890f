/*
 * Factory methods that inflate R.layout.item_multi_select or attach a binding to an existing row
 * view. The inflate overloads route to ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads route to ViewDataBinding.bind. Overloads with no component use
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
 * Base for the binding of R.layout.item_multi_select, one row of a multiple-choice list.
 */
public abstract class ItemMultiSelectBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts observable fields tracked by a subclass; this layout's concrete
   * binding uses 0.
   */
  protected ItemMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows the usual call passes the list as root with attachToRoot false, so the row
    // gets its layout parameters without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiSelectBinding>inflateInternal(inflater, R.layout.item_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the row's XML layout parameters are not applied until it is added to a
    // container.
    return ViewDataBinding.<ItemMultiSelectBinding>inflateInternal(inflater, R.layout.item_multi_select, null, false, component);
  }

  public static ItemMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding for the view or builds one for this layout; the cast is valid
    // because the layout id determines the type.
    return (ItemMultiSelectBinding)bind(component, view, R.layout.item_multi_select);
  }
}
