/*
 * Declares the binding type for the v6_home_partner layout. It exposes the IRecyclerView and the
 * included attendees-header binding as final fields, holds the AttendeeListVm and leaves setVm to
 * a subclass. All static inflate and bind overloads pass R.layout.v6_home_partner to
 * ViewDataBinding.inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.ui.home.tab2.AttendeeListVm;
import com.cyrozo.ixrodex.R;

public abstract class V6HomePartnerBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final V6IncludeAttendeesHeaderBinding include;

  /**
   * Written by the subclass's setVm; getVm returns it as is, and it is null until set.
   */
  @Bindable
  protected AttendeeListVm mVm;

  /**
   * _localFieldCount is the number of observer slots the subclass uses.
   */
  protected V6HomePartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView iRecyclerView, V6IncludeAttendeesHeaderBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.include = include;
  }

  public abstract void setVm(@Nullable AttendeeListVm vm);

  @Nullable
  public AttendeeListVm getVm() {
    return mVm;
  }

  @NonNull
  public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6HomePartnerBinding>inflateInternal(inflater, R.layout.v6_home_partner, root, attachToRoot, component);
  }

  @NonNull
  public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<V6HomePartnerBinding>inflateInternal(inflater, R.layout.v6_home_partner, null, false, component);
  }

  @NonNull
  public static V6HomePartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomePartnerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (V6HomePartnerBinding)bind(component, view, R.layout.v6_home_partner);
  }
}
