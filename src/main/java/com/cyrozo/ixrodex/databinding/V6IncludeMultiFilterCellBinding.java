/*
 * Abstract binding for the multi-filter cell layout. It exposes the cell's CheckBox and label as
 * final view fields and holds a NewTypeRes.Data item behind a bindable field with an abstract
 * setter. Static inflate and bind overloads create or attach the binding for
 * R.layout.v6_include_multi_filter_cell, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;

public abstract class V6IncludeMultiFilterCellBinding extends ViewDataBinding {
  /**
   * A CheckBox, set once by the constructor from the view the subclass maps.
   */
  @NonNull
  public final CheckBox icon;

  @NonNull
  public final CTextView label;

  /**
   * Returned as it is by getData.
   */
  @Bindable
  protected NewTypeRes.Data mData;

  /**
   * The subclass passes in the views after mapping the inflated layout, and they are stored
   * unchanged.
   */
  protected V6IncludeMultiFilterCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox icon, CTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setData(@Nullable NewTypeRes.Data data);

  @Nullable
  public NewTypeRes.Data getData() {
    return mData;
  }

  @NonNull
  public static V6IncludeMultiFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6IncludeMultiFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflateInternal, which holds because the layout id is this cell's own.
    return (V6IncludeMultiFilterCellBinding)ViewDataBinding.<V6IncludeMultiFilterCellBinding>inflateInternal(inflater, R.layout.v6_include_multi_filter_cell, root, attachToRoot, component);
  }

  @NonNull
  public static V6IncludeMultiFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6IncludeMultiFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the root itself.
    return (V6IncludeMultiFilterCellBinding)ViewDataBinding.<V6IncludeMultiFilterCellBinding>inflateInternal(inflater, R.layout.v6_include_multi_filter_cell, null, false, component);
  }

  public static V6IncludeMultiFilterCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6IncludeMultiFilterCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this cell layout for the cast to succeed.
    return (V6IncludeMultiFilterCellBinding)bind(component, view, R.layout.v6_include_multi_filter_cell);
  }
}
