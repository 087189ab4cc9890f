/*
 * Exposes the dining screen's list and its included default header as typed fields, together with
 * the DiningEntity held for the layout. A subclass fills the view fields through the protected
 * constructor and implements setData, while getData returns the stored mData. Every static inflate
 * and bind overload ends in ViewDataBinding with R.layout.info_dining_fragment, and the
 * single-argument forms use the default binding component.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;
import com.ixrodex.infos.source.entities.dining.DiningEntity;

public abstract class InfoDiningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoDiningList;

  /**
   * This is the binding object of the included header layout, not a plain view, so the header's
   * own views are reached through it.
   */
  @NonNull
  public final TemplatesDefaultHeaderBinding templatesDiningHeader;

  @Bindable
  protected DiningEntity mData;

  protected InfoDiningFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView infoDiningList, TemplatesDefaultHeaderBinding templatesDiningHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoDiningList = infoDiningList;
    this.templatesDiningHeader = templatesDiningHeader;
  }

  public abstract void setData(@Nullable DiningEntity data);

  @Nullable
  public DiningEntity getData() {
    return mData;
  }

  @NonNull
  public static InfoDiningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<InfoDiningFragmentBinding>inflateInternal(inflater, R.layout.info_dining_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDiningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and the view is
    // returned unattached.
    return ViewDataBinding.<InfoDiningFragmentBinding>inflateInternal(inflater, R.layout.info_dining_fragment, null, false, component);
  }

  @NonNull
  public static InfoDiningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from info_dining_fragment; the cast to this type depends on that.
    return (InfoDiningFragmentBinding)bind(component, view, R.layout.info_dining_fragment);
  }
}
