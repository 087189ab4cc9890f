/*
 * Declares the binding type for the v6_include_attendees_header layout. It keeps final references
 * to its search field, go button, company and tag selectors with their containers, and the toggle
 * radio group with its two tabs. It also holds two bindable variables, mIsHideToggle and mVm,
 * whose setters are left to a subclass. V6HomePartnerBindingImpl includes it as its header and
 * pushes its vm in through setVm. The static inflate and bind overloads resolve to inflateInternal
 * or bind with R.layout.v6_include_attendees_header, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.v6.widget.IncludeAttendeesHeaderVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6IncludeAttendeesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnGo;

  @NonNull
  public final LinearLayout companyDiv;

  @NonNull
  public final CEditText editSearch;

  @NonNull
  public final CTextView selCompany;

  @NonNull
  public final CTextView selTag;

  @NonNull
  public final RadioButton tabAll;

  @NonNull
  public final RadioButton tabFollowing;

  @NonNull
  public final LinearLayout tagsDiv;

  @NonNull
  public final RadioGroup toggle;

  /**
   * Boxed, so getIsHideToggle returns null, not false, until a value is set.
   */
  @Bindable
  protected Boolean mIsHideToggle;

  /**
   * The partner screen's executeBindings passes its vm here through setVm.
   */
  @Bindable
  protected IncludeAttendeesHeaderVM mVm;

  /**
   * Only stores the views passed in; finding them in the inflated tree is the caller's job.
   */
  protected V6IncludeAttendeesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectBtn btnGo, LinearLayout companyDiv, CEditText editSearch,
      CTextView selCompany, CTextView selTag, RadioButton tabAll, RadioButton tabFollowing,
      LinearLayout tagsDiv, RadioGroup toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.companyDiv = companyDiv;
    this.editSearch = editSearch;
    this.selCompany = selCompany;
    this.selTag = selTag;
    this.tabAll = tabAll;
    this.tabFollowing = tabFollowing;
    this.tagsDiv = tagsDiv;
    this.toggle = toggle;
  }

  public abstract void setIsHideToggle(@Nullable Boolean isHideToggle);

  @Nullable
  public Boolean getIsHideToggle() {
    return mIsHideToggle;
  }

  public abstract void setVm(@Nullable IncludeAttendeesHeaderVM vm);

  @Nullable
  public IncludeAttendeesHeaderVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6IncludeAttendeesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6IncludeAttendeesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the header layout and returns its binding; with attachToRoot true
    // and a non-null root, the view is added to root.
    return ViewDataBinding.<V6IncludeAttendeesHeaderBinding>inflateInternal(inflater, R.layout.v6_include_attendees_header, root, attachToRoot, component);
  }

  @NonNull
  public static V6IncludeAttendeesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6IncludeAttendeesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<V6IncludeAttendeesHeaderBinding>inflateInternal(inflater, R.layout.v6_include_attendees_header, null, false, component);
  }

  @NonNull
  public static V6IncludeAttendeesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6IncludeAttendeesHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from the header layout instead of inflating a new one.
    return (V6IncludeAttendeesHeaderBinding)bind(component, view, R.layout.v6_include_attendees_header);
  }
}
