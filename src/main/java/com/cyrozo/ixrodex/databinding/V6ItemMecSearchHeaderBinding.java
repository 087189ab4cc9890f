/*
 * Gives callers the search-results header binding through static factories and one bindable
 * variable, vm. The inflate and bind overloads resolve to R.layout.v6_item_mec_search_header. The
 * subclass implements setVm so that storing a value also marks it dirty and schedules the rebind
 * that sets the header text.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.ui.mec.binder.ResultHeadBean;
import com.cyrozo.ixrodex.R;

/**
 * Binding for v6_item_mec_search_header, the head row of the meeting search results; vm says
 * whether anything was found. It has no view fields.
 */
public abstract class V6ItemMecSearchHeaderBinding extends ViewDataBinding {
  @Bindable
  protected ResultHeadBean mVm;

  protected V6ItemMecSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract because storing the value alone would not mark the binding dirty or trigger the
   * text update.
   */
  public abstract void setVm(@Nullable ResultHeadBean vm);

  @Nullable
  public ResultHeadBean getVm() {
    // Returns the last value given to setVm, null included. Reading it never causes a rebind.
    return mVm;
  }

  @NonNull
  public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ItemMecSearchHeaderBinding>inflateInternal(inflater, R.layout.v6_item_mec_search_header, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view.
    return ViewDataBinding.<V6ItemMecSearchHeaderBinding>inflateInternal(inflater, R.layout.v6_item_mec_search_header, null, false, component);
  }

  public static V6ItemMecSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library looks up the
    // binding by the layout id given here.
    return (V6ItemMecSearchHeaderBinding)bind(component, view, R.layout.v6_item_mec_search_header);
  }
}
