/*
 * Base binding for the v6_home_notifcation layout. It exposes the recycler view, the RadioGroup
 * toggle with its three RadioButton tabs, and the bindable NotificationVm. Every static inflate
 * and bind overload ends in a ViewDataBinding call with R.layout.v6_home_notifcation, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). setVm is abstract.
 * V6HomeNotifcationBindingImpl implements it and keeps the recycler view and the toggle listener
 * in step with the view model.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.ui.home.tab4.NotificationVm;
import com.cyrozo.ixrodex.R;

public abstract class V6HomeNotifcationBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final RadioButton tabNotify;

  @NonNull
  public final RadioButton tabPolls;

  @NonNull
  public final RadioButton tabSurveys;

  /**
   * Groups the three tab buttons. The subclass installs the view model's checked-change handler on
   * it.
   */
  @NonNull
  public final RadioGroup toggle;

  /**
   * Stays null until the subclass's setVm assigns it, and getVm returns it as is.
   */
  @Bindable
  protected NotificationVm mVm;

  /**
   * Subclasses must pass the views in this order. V6HomeNotifcationBindingImpl supplies tabPolls
   * from slot 5 and tabSurveys from slot 4, which matches the ids it maps.
   */
  protected V6HomeNotifcationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView iRecyclerView, RadioButton tabNotify, RadioButton tabPolls,
      RadioButton tabSurveys, RadioGroup toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.tabNotify = tabNotify;
    this.tabPolls = tabPolls;
    this.tabSurveys = tabSurveys;
    this.toggle = toggle;
  }

  public abstract void setVm(@Nullable NotificationVm vm);

  @Nullable
  public NotificationVm getVm() {
    return mVm;
  }

  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6HomeNotifcationBinding>inflateInternal(inflater, R.layout.v6_home_notifcation, root, attachToRoot, component);
  }

  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<V6HomeNotifcationBinding>inflateInternal(inflater, R.layout.v6_home_notifcation, null, false, component);
  }

  public static V6HomeNotifcationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6HomeNotifcationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes it came from v6_home_notifcation.
    return (V6HomeNotifcationBinding)bind(component, view, R.layout.v6_home_notifcation);
  }
}
