/*
 * Gives callers the search-result type header binding through static factories. Every inflate and
 * bind overload resolves to R.layout.v6_item_mec_search_type and returns the subclass built for
 * it. No views or variables are exposed, so callers use only the root view.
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
 * Base for the binding of R.layout.v6_item_mec_search_type, a type header of the mec search results.
 */
public abstract class V6ItemMecSearchTypeBinding extends ViewDataBinding {
  /**
   * Has no view parameters, because the layout names no view by id. Only the generated subclass
   * calls it.
   */
  protected V6ItemMecSearchTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the header to root. Passing false only borrows root's
    // layout parameters.
    return ViewDataBinding.<V6ItemMecSearchTypeBinding>inflateInternal(inflater, R.layout.v6_item_mec_search_type, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the returned root must be added by the
    // caller.
    return ViewDataBinding.<V6ItemMecSearchTypeBinding>inflateInternal(inflater, R.layout.v6_item_mec_search_type, null, false, component);
  }

  public static V6ItemMecSearchTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecSearchTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library looks up the
    // binding by the layout id given here.
    return (V6ItemMecSearchTypeBinding)bind(component, view, R.layout.v6_item_mec_search_type);
  }
}
