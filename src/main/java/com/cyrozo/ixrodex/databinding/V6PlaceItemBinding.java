/*
 * Base type for a place-list item layout. It exposes the arrow image, three CTextViews and a
 * status view as final fields, and holds a SearchResult as the bindable data property. Every
 * static inflate and bind overload resolves to the v6_place_item layout, either inflating it or
 * attaching to an existing view, and uses the default binding component when none is passed.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.valrorio.meridian.search.SearchResult;
import com.cyrozo.ixrodex.R;

public abstract class V6PlaceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CTextView name;

  @NonNull
  public final CTextView name2;

  @NonNull
  public final CTextView name3;

  @NonNull
  public final View status;

  /**
   * Written only through the subclass's setData; getData returns it as is, possibly null.
   */
  @Bindable
  protected SearchResult mData;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected V6PlaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, CTextView name, CTextView name2, CTextView name3, View status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.name = name;
    this.name2 = name2;
    this.name3 = name3;
    this.status = status;
  }

  public abstract void setData(@Nullable SearchResult data);

  @Nullable
  public SearchResult getData() {
    return mData;
  }

  @NonNull
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; views are added to root only when attachToRoot is true
    // and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6PlaceItemBinding>inflateInternal(inflater, R.layout.v6_place_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is created detached, and the caller
    // must add it somewhere.
    return ViewDataBinding.<V6PlaceItemBinding>inflateInternal(inflater, R.layout.v6_place_item, null, false, component);
  }

  public static V6PlaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6PlaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v6_place_item.
    return (V6PlaceItemBinding)bind(component, view, R.layout.v6_place_item);
  }
}
