/*
 * Declares the data binding for the view_tabh layout. It holds a TabBubbleView icon, a CTextView
 * name and four bindable variables: vm, model, isSocial and description. Callers create it through
 * the inflate or bind factories, which pass the layout id to ViewDataBinding, then set the
 * variables through the abstract setters. A concrete subclass carries out those setters and
 * decides how each value reaches the views. The getters return the last value stored, or null
 * before any set.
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

import pellara.widget.CTextView;

import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.news.TabBubbleView;

public abstract class ViewTabhBinding extends ViewDataBinding {
  @NonNull
  public final TabBubbleView icon;

  @NonNull
  public final CTextView name;

  /**
   * Each variable stays null until its setter runs; the getters below return the stored reference.
   */
  @Bindable
  protected NewsVm mVm;

  @Bindable
  protected Integer mModel;

  @Bindable
  protected Boolean mIsSocial;

  @Bindable
  protected String mDescription;

  /**
   * The views arrive already located by the concrete subclass and are stored as given.
   */
  protected ViewTabhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBubbleView icon, CTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public abstract void setVm(@Nullable NewsVm vm);

  @Nullable
  public NewsVm getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable Integer model);

  @Nullable
  public Integer getModel() {
    return mModel;
  }

  public abstract void setIsSocial(@Nullable Boolean isSocial);

  @Nullable
  public Boolean getIsSocial() {
    return mIsSocial;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTabhBinding>inflateInternal(inflater, R.layout.view_tabh, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTabhBinding>inflateInternal(inflater, R.layout.view_tabh, null, false, component);
  }

  /**
   * The view must be the root of a view_tabh layout, since that layout id is passed along with it.
   */
  @NonNull
  public static ViewTabhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabhBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTabhBinding)bind(component, view, R.layout.view_tabh);
  }
}
