/*
 * Declares the binding for the campus_infos_item layout. It exposes the title and description text
 * views and the container view, and holds one ItemEntity variable. Its static factories either
 * inflate the layout or attach to an existing view, and each one ends in the ViewDataBinding
 * helpers with R.layout.campus_infos_item; the overloads without a component pass
 * DataBindingUtil's default component. setEntity is abstract, so the concrete subclass decides how
 * a new entity reaches the views, while getEntity just returns the stored field.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.infos.source.entities.info.ItemEntity;

public abstract class CampusInfosItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView campusInfosItemDesc;

  @NonNull
  public final TextView campusInfosItemTitle;

  @NonNull
  public final LinearLayout infoCommonListItemContainer;

  /**
   * Written by the subclass's setEntity and may be null, in which case getEntity returns null.
   */
  @Bindable
  protected ItemEntity mEntity;

  protected CampusInfosItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView campusInfosItemDesc, TextView campusInfosItemTitle,
      LinearLayout infoCommonListItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campusInfosItemDesc = campusInfosItemDesc;
    this.campusInfosItemTitle = campusInfosItemTitle;
    this.infoCommonListItemContainer = infoCommonListItemContainer;
  }

  public abstract void setEntity(@Nullable ItemEntity entity);

  @Nullable
  public ItemEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the inflated root to root, false only
    // lets root supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampusInfosItemBinding>inflateInternal(inflater, R.layout.campus_infos_item, root, attachToRoot, component);
  }

  @NonNull
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<CampusInfosItemBinding>inflateInternal(inflater, R.layout.campus_infos_item, null, false, component);
  }

  public static CampusInfosItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampusInfosItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding from a view already inflated from campus_infos_item; the cast expects the
    // library to return this layout's binding type.
    return (CampusInfosItemBinding)bind(component, view, R.layout.campus_infos_item);
  }
}
