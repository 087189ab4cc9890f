/*
 * Gives the perks detail screen typed access to its RecyclerView and to the binding of its
 * included default header, and holds the ItemDetailEntity shown there in mData. A subclass
 * supplies both fields through the protected constructor and implements setData, while getData
 * returns whatever was stored. Each static inflate and bind overload resolves to
 * R.layout.info_perks_detail_fragment, and the short forms pass the default binding component.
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
import com.ixrodex.infos.source.entities.info.ItemDetailEntity;

public abstract class InfoPerksDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoPerksDetailList;

  /**
   * A nested binding for the included header layout, reached as a binding rather than as a View.
   */
  @NonNull
  public final TemplatesDefaultHeaderBinding templatesPerksHeader;

  @Bindable
  protected ItemDetailEntity mData;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks.
   */
  protected InfoPerksDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView infoPerksDetailList,
      TemplatesDefaultHeaderBinding templatesPerksHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoPerksDetailList = infoPerksDetailList;
    this.templatesPerksHeader = templatesPerksHeader;
  }

  public abstract void setData(@Nullable ItemDetailEntity data);

  @Nullable
  public ItemDetailEntity getData() {
    return mData;
  }

  @NonNull
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false only borrows root's layout parameters.
    return ViewDataBinding.<InfoPerksDetailFragmentBinding>inflateInternal(inflater, R.layout.info_perks_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPerksDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<InfoPerksDetailFragmentBinding>inflateInternal(inflater, R.layout.info_perks_detail_fragment, null, false, component);
  }

  @NonNull
  public static InfoPerksDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoPerksDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from info_perks_detail_fragment.
    return (InfoPerksDetailFragmentBinding)bind(component, view, R.layout.info_perks_detail_fragment);
  }
}
