/*
 * Declares the binding for the v6_home_calendar layout, holding a refreshable list, a no-data text
 * view, a toggle RadioGroup with two tab buttons, and one bindable CalendarListVM. setViewmodel is
 * abstract, so a subclass stores the model and updates the views, and getViewmodel only returns
 * the stored field. The static inflate and bind methods create or attach the binding, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.ui.home.tab1.CalendarListVM;
import com.cyrozo.ixrodex.R;

public abstract class V6HomeCalendarBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final TextView notData;

  @NonNull
  public final RadioButton tabCalendar;

  @NonNull
  public final RadioButton tabPromotions;

  @NonNull
  public final RadioGroup toggle;

  @Bindable
  protected CalendarListVM mViewmodel;

  /**
   * The five view references are fixed here for the binding's lifetime; _localFieldCount is the
   * number of observable slots the subclass will register.
   */
  protected V6HomeCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView iRecyclerView, TextView notData, RadioButton tabCalendar,
      RadioButton tabPromotions, RadioGroup toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.notData = notData;
    this.tabCalendar = tabCalendar;
    this.tabPromotions = tabPromotions;
    this.toggle = toggle;
  }

  /**
   * A subclass must keep the model in mViewmodel and schedule a rebind so the views follow it.
   */
  public abstract void setViewmodel(@Nullable CalendarListVM Viewmodel);

  @Nullable
  public CalendarListVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed v6_home_calendar layout; root supplies layout parameters and is the
    // parent only when attachToRoot is true.
    return (V6HomeCalendarBinding)ViewDataBinding.<V6HomeCalendarBinding>inflateInternal(inflater, R.layout.v6_home_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view is left detached.
    return (V6HomeCalendarBinding)ViewDataBinding.<V6HomeCalendarBinding>inflateInternal(inflater, R.layout.v6_home_calendar, null, false, component);
  }

  public static V6HomeCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6HomeCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from v6_home_calendar.
    return (V6HomeCalendarBinding)bind(component, view, R.layout.v6_home_calendar);
  }
}
