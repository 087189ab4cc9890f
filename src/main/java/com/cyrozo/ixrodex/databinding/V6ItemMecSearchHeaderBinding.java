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
 * Binding for v6_item_mec_search_header: one variable, vm (ResultHeadBean); the header text comes from
 * vm.hasResult().
 */
public abstract class V6ItemMecSearchHeaderBinding extends ViewDataBinding {
  @Bindable
  protected ResultHeadBean mVm;

  protected V6ItemMecSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ResultHeadBean vm);

  @Nullable
  public ResultHeadBean getVm() {
    return mVm;
  }

  @NonNull
  public static V6ItemMecSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<V6ItemMecSearchHeaderBinding>inflateInternal(inflater, R.layout.v6_item_mec_search_header, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static V6ItemMecSearchHeaderBinding bind(@NonNull View view) {
    return (V6ItemMecSearchHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v6_item_mec_search_header);
  }
}
