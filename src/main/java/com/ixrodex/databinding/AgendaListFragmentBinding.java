/*
 * Gives typed access to fourteen views of the agenda_list_fragment layout, including a TabLayout,
 * a CoolRefreshView and a NoScrollViewPager, and holds an AgendaVm. The constructor stores each
 * view it receives from a subclass as a final field. Storing the view model is left to the
 * subclass's setVm, and getVm returns it. The static inflate overloads build a new tree from
 * R.layout.agenda_list_fragment, and the bind overloads wrap an existing view. Each overload
 * without a component forwards to its counterpart using DataBindingUtil.getDefaultComponent().
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.agenda.AgendaVm;
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class AgendaListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agendaAdminTips;

  @NonNull
  public final RelativeLayout agendaAdminTipsDiv;

  @NonNull
  public final ImageView btnAgendaAdmin;

  @NonNull
  public final CButton btnClearFilter;

  @NonNull
  public final RelativeLayout dateBlock;

  @NonNull
  public final TabLayout dateTabs;

  @NonNull
  public final LinearLayout divClearFilter;

  @NonNull
  public final CoolRefreshView refreshView;

  @NonNull
  public final RelativeLayout tab;

  @NonNull
  public final RadioButton tabFull;

  @NonNull
  public final RadioButton tabMy;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView venueName;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * View model for the fragment. It is null until setVm runs in the subclass, and getVm returns it
   * as stored.
   */
  @Bindable
  protected AgendaVm mVm;

  /**
   * Each view argument is stored as given. The subclass supplies them in this parameter order from
   * its bindings array, and _localFieldCount reports how many observable fields the base class
   * tracks.
   */
  protected AgendaListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agendaAdminTips, RelativeLayout agendaAdminTipsDiv, ImageView btnAgendaAdmin,
      CButton btnClearFilter, RelativeLayout dateBlock, TabLayout dateTabs,
      LinearLayout divClearFilter, CoolRefreshView refreshView, RelativeLayout tab,
      RadioButton tabFull, RadioButton tabMy, TextView tvEmpty, TextView venueName,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaAdminTips = agendaAdminTips;
    this.agendaAdminTipsDiv = agendaAdminTipsDiv;
    this.btnAgendaAdmin = btnAgendaAdmin;
    this.btnClearFilter = btnClearFilter;
    this.dateBlock = dateBlock;
    this.dateTabs = dateTabs;
    this.divClearFilter = divClearFilter;
    this.refreshView = refreshView;
    this.tab = tab;
    this.tabFull = tabFull;
    this.tabMy = tabMy;
    this.tvEmpty = tvEmpty;
    this.venueName = venueName;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable AgendaVm vm);

  @Nullable
  public AgendaVm getVm() {
    return mVm;
  }

  @NonNull
  public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must attach
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which views exist, so the cast result always has this class's fourteen
    // fields set.
    return ViewDataBinding.<AgendaListFragmentBinding>inflateInternal(inflater, R.layout.agenda_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the tree is returned detached and
    // without parent layout parameters.
    return ViewDataBinding.<AgendaListFragmentBinding>inflateInternal(inflater, R.layout.agenda_list_fragment, null, false, component);
  }

  public static AgendaListFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the other single-argument entry points.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgendaListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.agenda_list_fragment.
    return (AgendaListFragmentBinding)bind(component, view, R.layout.agenda_list_fragment);
  }
}
