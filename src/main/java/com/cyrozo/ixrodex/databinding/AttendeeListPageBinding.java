/*
 * Exposes the views of the attendee_list_page layout as typed final fields and holds the
 * AttendeesVm that drives them. The binding work itself is left to a concrete subclass. Callers
 * get an instance from a static inflate overload or from bind on an already inflated view. Each of
 * these ends in the Data Binding library's inflateInternal or bind with the same layout id. The
 * views show no view-model data until setVm is called.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;
import com.v6.ui.attendee.list.AttendeesVm;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class AttendeeListPageBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnExport;

  @NonNull
  public final RoundRectBtn btnGo;

  @NonNull
  public final LinearLayout companyDiv;

  @NonNull
  public final CEditText editSearch;

  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearLayout recruiterDiv;

  @NonNull
  public final SwitchButton sbVisible;

  @NonNull
  public final CTextView selCompany;

  @NonNull
  public final CTextView selTag;

  @NonNull
  public final LinearLayout tagsDiv;

  @NonNull
  public final LinearLayout visibleDiv;

  /**
   * Stored only through the subclass's setVm, so getVm returns null until the first call and
   * afterwards whatever was last passed, null included.
   */
  @Bindable
  protected AttendeesVm mVm;

  /**
   * The subclass resolves the views from the layout before calling this. Each field is final, so
   * it refers to the same view for the whole life of the binding. _localFieldCount is the number
   * of observable slots the subclass tracks.
   */
  protected AttendeeListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btnExport, RoundRectBtn btnGo, LinearLayout companyDiv, CEditText editSearch,
      IRecyclerView iRecyclerView, LinearLayout listFooter, LinearLayout mainView,
      LinearLayout recruiterDiv, SwitchButton sbVisible, CTextView selCompany, CTextView selTag,
      LinearLayout tagsDiv, LinearLayout visibleDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnGo = btnGo;
    this.companyDiv = companyDiv;
    this.editSearch = editSearch;
    this.iRecyclerView = iRecyclerView;
    this.listFooter = listFooter;
    this.mainView = mainView;
    this.recruiterDiv = recruiterDiv;
    this.sbVisible = sbVisible;
    this.selCompany = selCompany;
    this.selTag = selTag;
    this.tagsDiv = tagsDiv;
    this.visibleDiv = visibleDiv;
  }

  public abstract void setVm(@Nullable AttendeesVm vm);

  @Nullable
  public AttendeesVm getVm() {
    return mVm;
  }

  /**
   * Uses the app's default binding component. With attachToRoot true, the new tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AttendeeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendeeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendeeListPageBinding>inflateInternal(inflater, R.layout.attendee_list_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static AttendeeListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttendeeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttendeeListPageBinding>inflateInternal(inflater, R.layout.attendee_list_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from attendee_list_page instead of inflating a new tree, and
   * casts the library's result to this type.
   */
  public static AttendeeListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendeeListPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendeeListPageBinding)bind(component, view, R.layout.attendee_list_page);
  }
}
