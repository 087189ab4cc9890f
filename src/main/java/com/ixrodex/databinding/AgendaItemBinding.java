/*
 * Declares the view fields and factory methods shared by the agenda item binding, with AgItem as
 * its one bindable variable. The constructor receives every view already looked up by a subclass
 * and stores it in a final field, while setAg is left to the subclass that pushes the item into
 * those views. The inflate and bind methods all lead into the data binding library, which picks
 * the concrete binding for R.layout.agenda_item.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.agenda.agendaTreeView.AgItem;

public abstract class AgendaItemBinding extends ViewDataBinding {
  @NonNull
  public final View agendaRightLine;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final LinearLayout colorBlock;

  @NonNull
  public final LinearLayout contentBody;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView idAdd;

  @NonNull
  public final TextView idDuration;

  @NonNull
  public final TextView itemAdress;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitlePersonal;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout layoutArray;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mActionContainer;

  @NonNull
  public final TextView speackers;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTagJourney;

  @NonNull
  public final TextView tvTagLevel;

  /**
   * Current item, stored by the subclass's setAg and returned as is by getAg; null until set.
   */
  @Bindable
  protected AgItem mAg;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments arrive in the same order as the fields they fill.
   */
  protected AgendaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View agendaRightLine, LinearLayout btn, LinearLayout colorBlock, LinearLayout contentBody,
      FrameLayout contentFrame, TextView date, ImageView icon, ImageView idAdd, TextView idDuration,
      TextView itemAdress, TextView itemTitle, TextView itemTitlePersonal, TextView label,
      FrameLayout layoutArray, View line, LinearLayout mActionContainer, TextView speackers,
      TextView tvDelete, TextView tvTagJourney, TextView tvTagLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaRightLine = agendaRightLine;
    this.btn = btn;
    this.colorBlock = colorBlock;
    this.contentBody = contentBody;
    this.contentFrame = contentFrame;
    this.date = date;
    this.icon = icon;
    this.idAdd = idAdd;
    this.idDuration = idDuration;
    this.itemAdress = itemAdress;
    this.itemTitle = itemTitle;
    this.itemTitlePersonal = itemTitlePersonal;
    this.label = label;
    this.layoutArray = layoutArray;
    this.line = line;
    this.mActionContainer = mActionContainer;
    this.speackers = speackers;
    this.tvDelete = tvDelete;
    this.tvTagJourney = tvTagJourney;
    this.tvTagLevel = tvTagLevel;
  }

  public abstract void setAg(@Nullable AgItem ag);

  @Nullable
  public AgItem getAg() {
    return mAg;
  }

  @NonNull
  public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers without one get the same result as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.agenda_item and wraps it in a binding in one call; with attachToRoot false
    // the root is only used for layout parameters.
    return ViewDataBinding.<AgendaItemBinding>inflateInternal(inflater, R.layout.agenda_item, root, attachToRoot, component);
  }

  @NonNull
  public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is created detached and must be added by the caller.
    return ViewDataBinding.<AgendaItemBinding>inflateInternal(inflater, R.layout.agenda_item, null, false, component);
  }

  @NonNull
  public static AgendaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgendaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from agenda_item; the cast assumes the view came from that
    // layout.
    return (AgendaItemBinding)bind(component, view, R.layout.agenda_item);
  }
}
