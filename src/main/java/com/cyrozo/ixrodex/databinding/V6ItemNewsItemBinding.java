/*
 * Typed handle for the news item layout R.layout.v6_item_news_item, holding three nullable
 * variables: a link-type bean, a selected flag and a position. The subclass implements the setters
 * and how they reach the views, while the getters return the stored fields as they are. Static
 * inflate and bind overloads create or attach the binding, with the non-deprecated ones supplying
 * the default binding component.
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

import com.v6.data.response.SendNotificationInfo;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemNewsItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SendNotificationInfo.LinkTypeBean mData;

  /**
   * Boxed Boolean, so it may be null; a caller unboxing the result of getIsSelected must handle
   * that case.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Also boxed and nullable; getPosition returns null until setPosition has stored a value.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * No child views are mapped here; the subclass passes its own count of observed local fields.
   */
  protected V6ItemNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable SendNotificationInfo.LinkTypeBean data);

  @Nullable
  public SendNotificationInfo.LinkTypeBean getData() {
    return mData;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Root may be null; with attachToRoot true the inflated view is added to root, otherwise root
    // only lends layout parameters.
    return (V6ItemNewsItemBinding)inflateInternal(inflater, R.layout.v6_item_news_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (V6ItemNewsItemBinding)inflateInternal(inflater, R.layout.v6_item_news_item, null, false, bindingComponent);
  }

  @NonNull
  public static V6ItemNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static V6ItemNewsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (V6ItemNewsItemBinding)bind(bindingComponent, view, R.layout.v6_item_news_item);
  }
}
