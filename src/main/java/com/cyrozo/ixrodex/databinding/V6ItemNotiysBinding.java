/*
 * Declares the view holder for the notification row layout v6_item_notiys. It exposes eight views
 * as public final fields, plus a bindable Notication item whose setter a subclass supplies. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). bind wraps a view that
 * has already been inflated and casts the result to this type.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;

public abstract class V6ItemNotiysBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final CTextView date;

  @NonNull
  public final CTextView description;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final CTextView title;

  @NonNull
  public final CTextView tvDelete;

  /**
   * Protected so the subclass's setItem can write it. getItem returns the last value written, or
   * null before any call.
   */
  @Bindable
  protected Notication mItem;

  /**
   * Subclasses pass the views already found in the layout, in the order of this parameter list.
   * The local field count goes straight to ViewDataBinding.
   */
  protected V6ItemNotiysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentBody, LinearLayout contents, CTextView date, CTextView description,
      ImageView indicator, LinearLayout layoutMenu, CTextView title, CTextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBody = contentBody;
    this.contents = contents;
    this.date = date;
    this.description = description;
    this.indicator = indicator;
    this.layoutMenu = layoutMenu;
    this.title = title;
    this.tvDelete = tvDelete;
  }

  public abstract void setItem(@Nullable Notication item);

  @Nullable
  public Notication getItem() {
    return mItem;
  }

  @NonNull
  public static V6ItemNotiysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the row
    // is not added to it, which is the usual case for list adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemNotiysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ItemNotiysBinding>inflateInternal(inflater, R.layout.v6_item_notiys, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemNotiysBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemNotiysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the inflated row gets no layout parameters from a parent.
    return ViewDataBinding.<V6ItemNotiysBinding>inflateInternal(inflater, R.layout.v6_item_notiys, null, false, component);
  }

  public static V6ItemNotiysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemNotiysBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view and the v6_item_notiys layout
    // id.
    return (V6ItemNotiysBinding)bind(component, view, R.layout.v6_item_notiys);
  }
}
