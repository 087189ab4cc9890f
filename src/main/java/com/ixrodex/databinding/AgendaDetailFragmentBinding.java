/*
 * Abstract data binding for the agenda_detail_fragment layout, keeping final references to its
 * views and a bindable DetailVm. Its static inflate and bind methods go through ViewDataBinding,
 * using DataBindingUtil's default component when none is given, and return a concrete subclass
 * that ViewDataBinding creates. That subclass must implement setVm; getVm only reads the protected
 * mVm field, so it sees whatever the subclass stores there.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.R;
import com.ixrodex.agenda.detail.DetailVm;
import com.ixrodex.widget.CButton;

public abstract class AgendaDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView agendaBtnLayout;

  @NonNull
  public final LinearLayout attendeesBlock;

  @NonNull
  public final LinearLayout attendeesSearch;

  @NonNull
  public final TextView attendeesTitle;

  @NonNull
  public final CButton btnJoinWithPass;

  @NonNull
  public final CButton btnSearch;

  @NonNull
  public final CButton btnShowAttendeeLabel;

  @NonNull
  public final LinearLayout btnShowAttendees;

  @NonNull
  public final EditText edtSearchkey;

  @NonNull
  public final LinearLayout joinWithPass;

  @NonNull
  public final TextView labelLeader;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final LinearLayout leaderBlock;

  @NonNull
  public final RecyclerView leaderLayout;

  @NonNull
  public final View leaderLine;

  @NonNull
  public final TextView textJoinWithPass;

  @NonNull
  public final TextView tvAgendaDescription;

  @NonNull
  public final TextView tvAgendaTime;

  @NonNull
  public final TextView tvAgendaTitle;

  @NonNull
  public final TextView tvAgendaWhere;

  @Bindable
  protected DetailVm mVm;

  /**
   * Views arrive already resolved; _localFieldCount goes to ViewDataBinding, which uses it to size
   * its tracking of observed fields.
   */
  protected AgendaDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView agendaBtnLayout, LinearLayout attendeesBlock, LinearLayout attendeesSearch,
      TextView attendeesTitle, CButton btnJoinWithPass, CButton btnSearch,
      CButton btnShowAttendeeLabel, LinearLayout btnShowAttendees, EditText edtSearchkey,
      LinearLayout joinWithPass, TextView labelLeader, LinearLayout layoutJoin,
      LinearLayout leaderBlock, RecyclerView leaderLayout, View leaderLine,
      TextView textJoinWithPass, TextView tvAgendaDescription, TextView tvAgendaTime,
      TextView tvAgendaTitle, TextView tvAgendaWhere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaBtnLayout = agendaBtnLayout;
    this.attendeesBlock = attendeesBlock;
    this.attendeesSearch = attendeesSearch;
    this.attendeesTitle = attendeesTitle;
    this.btnJoinWithPass = btnJoinWithPass;
    this.btnSearch = btnSearch;
    this.btnShowAttendeeLabel = btnShowAttendeeLabel;
    this.btnShowAttendees = btnShowAttendees;
    this.edtSearchkey = edtSearchkey;
    this.joinWithPass = joinWithPass;
    this.labelLeader = labelLeader;
    this.layoutJoin = layoutJoin;
    this.leaderBlock = leaderBlock;
    this.leaderLayout = leaderLayout;
    this.leaderLine = leaderLine;
    this.textJoinWithPass = textJoinWithPass;
    this.tvAgendaDescription = tvAgendaDescription;
    this.tvAgendaTime = tvAgendaTime;
    this.tvAgendaTitle = tvAgendaTitle;
    this.tvAgendaWhere = tvAgendaWhere;
  }

  /**
   * Implementations must assign mVm for getVm to return the new model; a null model is allowed.
   */
  public abstract void setVm(@Nullable DetailVm vm);

  @Nullable
  public DetailVm getVm() {
    return mVm;
  }

  @NonNull
  public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the optional root and builds the binding, passing
    // the component through.
    return ViewDataBinding.<AgendaDetailFragmentBinding>inflateInternal(inflater, R.layout.agenda_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<AgendaDetailFragmentBinding>inflateInternal(inflater, R.layout.agenda_detail_fragment, null, false, component);
  }

  @NonNull
  public static AgendaDetailFragmentBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgendaDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast assumes the view came
    // from agenda_detail_fragment.
    return (AgendaDetailFragmentBinding)bind(component, view, R.layout.agenda_detail_fragment);
  }
}
