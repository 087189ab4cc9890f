/*
 * Declares the footer binding for the v6_footer_digital_score layout, holding its learnMore and
 * submit views and three bindable values: a description string and two Boolean switches. The
 * setters are abstract, so a subclass decides how each value reaches the views, while the getters
 * only return the stored fields. The static inflate and bind methods build or attach the binding,
 * and each overload without a component passes the default component from DataBindingUtil.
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

import com.cyrozo.ixrodex.R;

public abstract class V6FooterDigitalScoreBinding extends ViewDataBinding {
  @NonNull
  public final pellara.widget.CTextView learnMore;

  @NonNull
  public final pellara.widget.CTextView submit;

  @Bindable
  protected String mDescription;

  @Bindable
  protected Boolean mIsHasLearnMore;

  @Bindable
  protected Boolean mIsHasSubmit;

  /**
   * The view references are final and set once here; _localFieldCount tells the base class how
   * many observable slots the subclass will register.
   */
  protected V6FooterDigitalScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      pellara.widget.CTextView learnMore, pellara.widget.CTextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMore = learnMore;
    this.submit = submit;
  }

  /**
   * A subclass must store the value in mDescription and schedule a rebind; the getter below only
   * reads that field.
   */
  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setIsHasLearnMore(@Nullable Boolean IsHasLearnMore);

  @Nullable
  public Boolean getIsHasLearnMore() {
    return mIsHasLearnMore;
  }

  public abstract void setIsHasSubmit(@Nullable Boolean IsHasSubmit);

  @Nullable
  public Boolean getIsHasSubmit() {
    return mIsHasSubmit;
  }

  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return (V6FooterDigitalScoreBinding)ViewDataBinding.<V6FooterDigitalScoreBinding>inflateInternal(inflater, R.layout.v6_footer_digital_score, root, attachToRoot, component);
  }

  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the returned root view has no layout parameters from a
    // container.
    return (V6FooterDigitalScoreBinding)ViewDataBinding.<V6FooterDigitalScoreBinding>inflateInternal(inflater, R.layout.v6_footer_digital_score, null, false, component);
  }

  public static V6FooterDigitalScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6FooterDigitalScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // v6_footer_digital_score.
    return (V6FooterDigitalScoreBinding)bind(component, view, R.layout.v6_footer_digital_score);
  }
}
