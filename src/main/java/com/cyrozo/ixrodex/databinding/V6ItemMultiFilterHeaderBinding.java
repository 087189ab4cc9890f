/*
 * Entry points for the multi-filter header layout that either inflate
 * R.layout.v6_item_multi_filter_header or attach to a view already inflated from it, and return
 * the result cast to this abstract type. Each non-deprecated overload forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind.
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

public abstract class V6ItemMultiFilterHeaderBinding extends ViewDataBinding {

  protected V6ItemMultiFilterHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes its count of observed local fields; the header implementation in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if given, only supplies layout parameters and the new view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (V6ItemMultiFilterHeaderBinding)inflateInternal(inflater, R.layout.v6_item_multi_filter_header, root, attachToRoot, bindingComponent);
  }

  public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and no attachment, so the inflated root gets no parent layout parameters.
    return (V6ItemMultiFilterHeaderBinding)inflateInternal(inflater, R.layout.v6_item_multi_filter_header, null, false, bindingComponent);
  }

  public static V6ItemMultiFilterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static V6ItemMultiFilterHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, because the layout id passed here decides which
    // binding is built for it.
    return (V6ItemMultiFilterHeaderBinding)bind(bindingComponent, view, R.layout.v6_item_multi_filter_header);
  }
}
