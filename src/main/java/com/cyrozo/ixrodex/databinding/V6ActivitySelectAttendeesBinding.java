/*
 * Declares the view fields and the bindable SelectAttendeeVM for the attendee-selection layout,
 * and offers static inflate and bind entry points that return a binding of this type. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * overloads that take one. Those overloads go through ViewDataBinding.inflateInternal or bind,
 * using the layout's resource ID. Subclasses supply setVm, and getVm returns whatever mVm holds.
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
import com.melvetix.widget.title.TitleBar;
import com.v6.ui.notification.admin.attendees.SelectAttendeeVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivitySelectAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  /**
   * A binding of the included header layout, not a plain View, so that layout's variables and
   * pending work are reached through this object.
   */
  @NonNull
  public final V6IncludeAttendeesHeaderBinding include;

  @NonNull
  public final RoundRectBtn submit;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written by the subclass in setVm and read by getVm.
   */
  @Bindable
  protected SelectAttendeeVM mVm;

  protected V6ActivitySelectAttendeesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView iRecyclerView,
      V6IncludeAttendeesHeaderBinding include, RoundRectBtn submit, TitleBar titleBar) {
    // _localFieldCount tells the base class how many observable registration slots the subclass
    // uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.include = include;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable SelectAttendeeVM vm);

  @Nullable
  public SelectAttendeeVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<V6ActivitySelectAttendeesBinding>inflateInternal(inflater, R.layout.v6_activity_select_attendees, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<V6ActivitySelectAttendeesBinding>inflateInternal(inflater, R.layout.v6_activity_select_attendees, null, false, component);
  }

  public static V6ActivitySelectAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivitySelectAttendeesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout, then casts it
    // to this type.
    return (V6ActivitySelectAttendeesBinding)bind(component, view, R.layout.v6_activity_select_attendees);
  }
}
