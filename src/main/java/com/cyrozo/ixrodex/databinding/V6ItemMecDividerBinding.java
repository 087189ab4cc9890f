/*
 * Provides inflate and bind entry points for v6_item_mec_divider, which exposes no child views, so
 * callers use getRoot. All paths end in ViewDataBinding with this layout id, and the subclass
 * passes zero local fields.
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
 * Base for the binding of R.layout.v6_item_mec_divider, the divider row of the mec list.
 */
public abstract class V6ItemMecDividerBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; there are no view fields to store.
   */
  protected V6ItemMecDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static V6ItemMecDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant of the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the divider's root view; attachToRoot true also adds the
    // view to it.
    return ViewDataBinding.<V6ItemMecDividerBinding>inflateInternal(inflater, R.layout.v6_item_mec_divider, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so size parameters on the root apply only once the view is added.
    return ViewDataBinding.<V6ItemMecDividerBinding>inflateInternal(inflater, R.layout.v6_item_mec_divider, null, false, component);
  }

  public static V6ItemMecDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type; the layout id decides which binding is made.
    return (V6ItemMecDividerBinding)bind(component, view, R.layout.v6_item_mec_divider);
  }
}
