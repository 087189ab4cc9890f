/*
 * Declares the binding for the campus_parking_fragment layout. It exposes an image and its label,
 * a list, a SmartRefreshLayout, a second title and the binding of an included header layout. It
 * also holds two variables, a CampusInfosEntity and a header height. Both setters are abstract, so
 * how each variable affects the views is decided in the concrete subclass, while the getters
 * return the stored fields. The static inflate and bind factories all reach ViewDataBinding's
 * helpers with R.layout.campus_parking_fragment; the short overloads pass DataBindingUtil's
 * default component.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;
import com.ixrodex.infos.source.entities.info.CampusInfosEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CampusParkingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoCampusImage;

  @NonNull
  public final TextView infoCampusImageLabel;

  @NonNull
  public final RecyclerView infoCampusList;

  @NonNull
  public final SmartRefreshLayout infoCampusRefresh;

  @NonNull
  public final TextView secondTitle;

  /**
   * Nested binding for the included header layout; the header's views are reached through it, not
   * as fields here.
   */
  @NonNull
  public final TemplatesDefaultHeaderBinding templatesInfosHeader;

  /**
   * May be null; getData returns whatever the subclass setter last stored.
   */
  @Bindable
  protected CampusInfosEntity mData;

  /**
   * Boxed Float, so it stays null until a height is set.
   */
  @Bindable
  protected Float mHeaderHeight;

  /**
   * Receives views already located by the subclass and keeps them in the public final fields;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected CampusParkingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView infoCampusImage, TextView infoCampusImageLabel,
      RecyclerView infoCampusList, SmartRefreshLayout infoCampusRefresh, TextView secondTitle,
      TemplatesDefaultHeaderBinding templatesInfosHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCampusImage = infoCampusImage;
    this.infoCampusImageLabel = infoCampusImageLabel;
    this.infoCampusList = infoCampusList;
    this.infoCampusRefresh = infoCampusRefresh;
    this.secondTitle = secondTitle;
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
  public static CampusParkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same attach semantics as LayoutInflater: true adds the root to root, false only uses root
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusParkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampusParkingFragmentBinding>inflateInternal(inflater, R.layout.campus_parking_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CampusParkingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusParkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<CampusParkingFragmentBinding>inflateInternal(inflater, R.layout.campus_parking_fragment, null, false, component);
  }

  public static CampusParkingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampusParkingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding from a view already inflated from campus_parking_fragment; the cast
    // expects this layout's binding type.
    return (CampusParkingFragmentBinding)bind(component, view, R.layout.campus_parking_fragment);
  }
}
