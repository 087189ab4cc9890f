/*
 * Defines the typed view holder for R.layout.v6_activity_internal: a scroll body, four edit
 * fields, a send button, a tips text and the included toolbar binding, plus one bindable variable
 * holding an InternalShareVm. The constructor stores each view once from the concrete subclass,
 * and setVm is left abstract so that subclass decides how a new model triggers rebinding. The
 * static inflate and bind methods create or attach the binding for this layout through
 * ViewDataBinding.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.v6.ui.news.internalShare.InternalShareVm;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityInternalBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView body;

  @NonNull
  public final RoundRectBtn btnSend;

  @NonNull
  public final CEditText edt1;

  @NonNull
  public final CEditText edt2;

  @NonNull
  public final CEditText edt3;

  @NonNull
  public final CEditText edt4;

  /**
   * Binding of the included toolbar layout, so toolbar values are set through its variables rather
   * than through views.
   */
  @NonNull
  public final V6IncludeToolbarBinding include;

  @NonNull
  public final CTextView internalTips;

  /**
   * Written only by the subclass's setVm; getVm returns it, null until set.
   */
  @Bindable
  protected InternalShareVm mVm;

  /**
   * _localFieldCount sizes the base class's observable registrations; the views are stored in
   * declaration order and never reassigned.
   */
  protected V6ActivityInternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView body, RoundRectBtn btnSend, CEditText edt1, CEditText edt2, CEditText edt3,
      CEditText edt4, V6IncludeToolbarBinding include, CTextView internalTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnSend = btnSend;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.include = include;
    this.internalTips = internalTips;
  }

  public abstract void setVm(@Nullable InternalShareVm vm);

  @Nullable
  public InternalShareVm getVm() {
    return mVm;
  }

  @NonNull
  public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.v6_activity_internal and returns the binding created for
    // that layout.
    return ViewDataBinding.<V6ActivityInternalBinding>inflateInternal(inflater, R.layout.v6_activity_internal, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ActivityInternalBinding>inflateInternal(inflater, R.layout.v6_activity_internal, null, false, component);
  }

  /**
   * The view must come from R.layout.v6_activity_internal, or the cast below does not yield this
   * type.
   */
  public static V6ActivityInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityInternalBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6ActivityInternalBinding)bind(component, view, R.layout.v6_activity_internal);
  }
}
