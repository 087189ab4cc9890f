/*
 * Provides the static inflate and bind entry points for the v6_item_multi_filter_header_1 layout.
 * The binding exposes no views and no variables, so it mainly hands callers an inflated root to
 * use.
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

public abstract class V6ItemMultiFilterHeader1Binding extends ViewDataBinding {
  /**
   * No view parameters: only the component, the root and the observed-field count reach the base
   * class.
   */
  protected V6ItemMultiFilterHeader1Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; with attachToParent false the parent only supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<V6ItemMultiFilterHeader1Binding>inflateInternal(inflater, R.layout.v6_item_multi_filter_header_1, parent, attachToParent, component);
  }

  @NonNull
  public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ItemMultiFilterHeader1Binding>inflateInternal(inflater, R.layout.v6_item_multi_filter_header_1, null, false, component);
  }

  public static V6ItemMultiFilterHeader1Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMultiFilterHeader1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from v6_item_multi_filter_header_1.
    return (V6ItemMultiFilterHeader1Binding)bind(component, view, R.layout.v6_item_multi_filter_header_1);
  }
}
