/*
 * Declares the data binding for R.layout.campus_infos_fragment: a RecyclerView list, a
 * SmartRefreshLayout and an included header binding, plus two bindable variables, a
 * CampusInfosEntity and a Float header height. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When no component
 * is passed they supply DataBindingUtil.getDefaultComponent(). Both setters are left to the
 * concrete subclass.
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
import com.ixrodex.infos.source.entities.info.CampusInfosEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CampusInfosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoCampusList;

  @NonNull
  public final SmartRefreshLayout infoCampusRefresh;

  /**
   * Nullable because the subclass builds it only when the included header view is present among
   * the mapped views, so callers must check for null.
   */
  @Nullable
  public final TemplatesDefaultHeaderBinding templatesInfosHeader;

  @Bindable
  protected CampusInfosEntity mData;

  /**
   * Boxed, so it can be null; getHeaderHeight returns null until setHeaderHeight is given a value.
   */
  @Bindable
  protected Float mHeaderHeight;

  protected CampusInfosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView infoCampusList, SmartRefreshLayout infoCampusRefresh,
      TemplatesDefaultHeaderBinding templatesInfosHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCampusList = infoCampusList;
    this.infoCampusRefresh = infoCampusRefresh;
    this.templatesInfosHeader = templatesInfosHeader;
  }

  public abstract void setData(@Nullable CampusInfosEntity data);

  @Nullable
  public CampusInfosEntity getData() {
    return mData;
  }

  public abstract void setHeaderHeight(@Nullable Float headerHeight);

  @Nullable
  public Float getHeaderHeight() {
    return mHeaderHeight;
  }

  @NonNull
  public static CampusInfosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CampusInfosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot straight through. With a root ViewGroup given and attachToRoot false,
    // the inflated layout takes its layout params from root but stays detached.
    return ViewDataBinding.<CampusInfosFragmentBinding>inflateInternal(inflater, R.layout.campus_infos_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CampusInfosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CampusInfosFragmentBinding>inflateInternal(inflater, R.layout.campus_infos_fragment, null, false, component);
  }

  @NonNull
  public static CampusInfosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which chooses the binding class from the layout
    // id.
    return (CampusInfosFragmentBinding)bind(component, view, R.layout.campus_infos_fragment);
  }
}
