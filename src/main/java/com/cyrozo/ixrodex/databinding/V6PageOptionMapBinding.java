/*
 * Declares the option-map page binding with two RoundRectBtn references, hpeDemo and hpeLive, and
 * the static ways to create it. Each inflate overload ends in inflateInternal with the
 * v6_page_option_map layout, and the bind overloads bind an existing view against that same
 * layout. Overloads without a component argument use DataBindingUtil's default component. The
 * concrete subclass passes both buttons in through the protected constructor.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6PageOptionMapBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn hpeDemo;

  @NonNull
  public final RoundRectBtn hpeLive;

  /**
   * The implementation passes slot 2 as hpeDemo and slot 1 as hpeLive, so the parameter order does
   * not follow the layout slot order.
   */
  protected V6PageOptionMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn hpeDemo, RoundRectBtn hpeLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpeDemo = hpeDemo;
    this.hpeLive = hpeLive;
  }

  @NonNull
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6PageOptionMapBinding>inflateInternal(inflater, R.layout.v6_page_option_map, root, attachToRoot, component);
  }

  @NonNull
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view comes back unattached.
    return ViewDataBinding.<V6PageOptionMapBinding>inflateInternal(inflater, R.layout.v6_page_option_map, null, false, component);
  }

  @NonNull
  public static V6PageOptionMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageOptionMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6PageOptionMapBinding)bind(component, view, R.layout.v6_page_option_map);
  }
}
