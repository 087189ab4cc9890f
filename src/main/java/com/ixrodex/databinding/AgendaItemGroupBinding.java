/*
 * Gives typed access to the views of the agenda_item_group layout and holds the AgGroup item those
 * views show. The constructor receives twelve views from a subclass and stores them as final
 * fields. Setting the item through setAg, and writing its values into the views, is left to the
 * subclass. The static inflate overloads build a new view tree from R.layout.agenda_item_group,
 * and the bind overloads wrap a view that was already inflated. Each overload that takes no
 * component forwards to its counterpart with DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.agenda.agendaTreeView.AgGroup;

public abstract class AgendaItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final View agendaRightLine;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout colorBlock;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView idAdd;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout layoutArray;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  /**
   * Item whose values fill the views. It is null until the subclass's setAg stores one, and getAg
   * returns it unchanged.
   */
  @Bindable
  protected AgGroup mAg;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Each view argument
   * is stored exactly as passed, in the order the subclass takes them from its bindings array.
   */
  protected AgendaItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View agendaRightLine, ImageView arrow, LinearLayout colorBlock, LinearLayout contentBody,
      TextView date, ImageView idAdd, TextView itemTitle, LinearLayout layoutArray,
      LinearLayout layoutMenu, View line, TextView tvCount, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaRightLine = agendaRightLine;
    this.arrow = arrow;
    this.colorBlock = colorBlock;
    this.contentBody = contentBody;
    this.date = date;
    this.idAdd = idAdd;
    this.itemTitle = itemTitle;
    this.layoutArray = layoutArray;
    this.layoutMenu = layoutMenu;
    this.line = line;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
  }

  public abstract void setAg(@Nullable AgGroup ag);

  @Nullable
  public AgGroup getAg() {
    return mAg;
  }

  @NonNull
  public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned root view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgendaItemGroupBinding>inflateInternal(inflater, R.layout.agenda_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no layout parameters from a
    // parent and is returned detached.
    return ViewDataBinding.<AgendaItemGroupBinding>inflateInternal(inflater, R.layout.agenda_item_group, null, false, component);
  }

  public static AgendaItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgendaItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id, so the cast to this type holds only for a view
    // inflated from R.layout.agenda_item_group.
    return (AgendaItemGroupBinding)bind(component, view, R.layout.agenda_item_group);
  }
}
