/*
 * Typed handle for the two-cell filter row layout R.layout.v6_item_multi_filter_item, exposing
 * left and right containers, each holding an included cell binding, plus two nullable data values.
 * The constructor takes the four child objects already mapped by the subclass and keeps them in
 * final fields, fixed for the binding's life. Setters for left and right are left to the subclass,
 * and the getters return the stored values. Static inflate and bind overloads build or attach the
 * binding, with the non-deprecated forms using the default component.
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

public abstract class V6ItemMultiFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final V6IncludeMultiFilterCellBinding leftInclude;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * Cell binding under rightContainer; the subclass pairs it with mRight just as leftInclude is
   * paired with mLeft.
   */
  @NonNull
  public final V6IncludeMultiFilterCellBinding rightInclude;

  // variables
  @Bindable
  protected NewTypeRes.Data mLeft;

  @Bindable
  protected NewTypeRes.Data mRight;

  protected V6ItemMultiFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout leftContainer,
      V6IncludeMultiFilterCellBinding leftInclude, LinearLayout rightContainer,
      V6IncludeMultiFilterCellBinding rightInclude) {
    // Takes the count of observed local fields from the subclass; the implementation passes 2, one
    // per included cell.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftInclude = leftInclude;
    this.rightContainer = rightContainer;
    this.rightInclude = rightInclude;
  }

  public abstract void setLeft(@Nullable NewTypeRes.Data left);

  @Nullable
  public NewTypeRes.Data getLeft() {
    return mLeft;
  }

  public abstract void setRight(@Nullable NewTypeRes.Data right);

  @Nullable
  public NewTypeRes.Data getRight() {
    // Returns the value last stored by setRight, or null before any call.
    return mRight;
  }

  @NonNull
  public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (V6ItemMultiFilterItemBinding)inflateInternal(inflater, R.layout.v6_item_multi_filter_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (V6ItemMultiFilterItemBinding)inflateInternal(inflater, R.layout.v6_item_multi_filter_item, null, false, bindingComponent);
  }

  @NonNull
  public static V6ItemMultiFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMultiFilterItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (V6ItemMultiFilterItemBinding)bind(bindingComponent, view, R.layout.v6_item_multi_filter_item);
  }
}
