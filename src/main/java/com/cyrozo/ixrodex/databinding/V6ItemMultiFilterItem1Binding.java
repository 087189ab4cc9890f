/*
 * Typed handle for the filter row layout R.layout.v6_item_multi_filter_item_1, exposing a left
 * container with an included cell binding and storing two nullable data values, left and right.
 * The concrete subclass implements the setters and decides how each value reaches the views; the
 * getters here just return the stored fields. Static inflate and bind overloads create or attach
 * the binding, with the non-deprecated ones supplying the default binding component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemMultiFilterItem1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  /**
   * Child binding for the cell included under leftContainer; the subclass pushes data into it
   * through setData.
   */
  @NonNull
  public final V6IncludeMultiFilterCellBinding leftInclude;

  // variables
  @Bindable
  protected NewTypeRes.Data mLeft;

  /**
   * Stored by setRight and read by getRight; null when no value has been given.
   */
  @Bindable
  protected NewTypeRes.Data mRight;

  protected V6ItemMultiFilterItem1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout leftContainer,
      V6IncludeMultiFilterCellBinding leftInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftInclude = leftInclude;
  }

  public abstract void setLeft(@Nullable NewTypeRes.Data left);

  @Nullable
  public NewTypeRes.Data getLeft() {
    // Returns whatever setLeft last stored, which may be null.
    return mLeft;
  }

  public abstract void setRight(@Nullable NewTypeRes.Data right);

  @Nullable
  public NewTypeRes.Data getRight() {
    return mRight;
  }

  @NonNull
  public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (V6ItemMultiFilterItem1Binding)inflateInternal(inflater, R.layout.v6_item_multi_filter_item_1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return (V6ItemMultiFilterItem1Binding)inflateInternal(inflater, R.layout.v6_item_multi_filter_item_1, null, false, bindingComponent);
  }

  @NonNull
  public static V6ItemMultiFilterItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMultiFilterItem1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (V6ItemMultiFilterItem1Binding)bind(bindingComponent, view, R.layout.v6_item_multi_filter_item_1);
  }
}
