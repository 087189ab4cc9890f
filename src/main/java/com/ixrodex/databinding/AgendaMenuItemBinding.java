/*
 * Gives typed access to the three views of the agenda_menu_item layout: an icon, a name and the
 * layoutSurvey container. It holds no bound variable. The static inflate overloads build a tree
 * from R.layout.agenda_menu_item, and the bind overloads wrap an existing view. Each overload
 * without a component forwards to its counterpart with DataBindingUtil.getDefaultComponent().
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;

public abstract class AgendaMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutSurvey;

  @NonNull
  public final TextView name;

  /**
   * Stores the three views from the subclass exactly as given. _localFieldCount goes to the base
   * class.
   */
  protected AgendaMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout layoutSurvey, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layoutSurvey = layoutSurvey;
    this.name = name;
  }

  @NonNull
  public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends its layout parameters, and the caller must
    // attach the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgendaMenuItemBinding>inflateInternal(inflater, R.layout.agenda_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<AgendaMenuItemBinding>inflateInternal(inflater, R.layout.agenda_menu_item, null, false, component);
  }

  public static AgendaMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgendaMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.agenda_menu_item.
    return (AgendaMenuItemBinding)bind(component, view, R.layout.agenda_menu_item);
  }
}
