/*
 * Declares the view holder for the saved-item layout v6_item_saved. It exposes five views as
 * public final fields and keeps a bindable NewsItem whose setter a subclass implements. The
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal; those without a
 * component use DataBindingUtil.getDefaultComponent(). bind casts the binding found for a view
 * that has already been inflated.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSavedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerBlock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final TextView saveTime;

  /**
   * Written by the subclass's setData. getData returns the last NewsItem set, or null.
   */
  @Bindable
  protected NewsItem mData;

  /**
   * The views arrive from the subclass already cast, in this parameter order. The local field
   * count is passed to ViewDataBinding unchanged.
   */
  protected V6ItemSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerBlock, ImageView image, TextView remove, TextView rightContent,
      TextView saveTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBlock = headerBlock;
    this.image = image;
    this.remove = remove;
    this.rightContent = rightContent;
    this.saveTime = saveTime;
  }

  public abstract void setData(@Nullable NewsItem data);

  @Nullable
  public NewsItem getData() {
    return mData;
  }

  @NonNull
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The row is not added to root here even when root is given; root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ItemSavedBinding>inflateInternal(inflater, R.layout.v6_item_saved, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<V6ItemSavedBinding>inflateInternal(inflater, R.layout.v6_item_saved, null, false, component);
  }

  public static V6ItemSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the v6_item_saved layout id and casts it to this type.
    return (V6ItemSavedBinding)bind(component, view, R.layout.v6_item_saved);
  }
}
