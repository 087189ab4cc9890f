/*
 * Abstract binding for the round button layout. It keeps a name, an Integer icon and an isCheck
 * flag behind bindable getters with abstract setters, and it offers static inflate and bind entry
 * points for R.layout.v6_include_btn_round.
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

public abstract class V6IncludeBtnRoundBinding extends ViewDataBinding {
  @Bindable
  protected String mName;

  @Bindable
  protected Integer mIcon;

  @Bindable
  protected Boolean mIsCheck;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; it is passed
   * straight to ViewDataBinding.
   */
  protected V6IncludeBtnRoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setIsCheck(@Nullable Boolean isCheck);

  @Nullable
  public Boolean getIsCheck() {
    return mIsCheck;
  }

  @NonNull
  public static V6IncludeBtnRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use DataBindingUtil's default component; the deprecated ones take an
    // explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6IncludeBtnRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, and the cast
    // holds because the layout id is this binding's own.
    return (V6IncludeBtnRoundBinding)ViewDataBinding.<V6IncludeBtnRoundBinding>inflateInternal(inflater, R.layout.v6_include_btn_round, root, attachToRoot, component);
  }

  @NonNull
  public static V6IncludeBtnRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6IncludeBtnRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (V6IncludeBtnRoundBinding)ViewDataBinding.<V6IncludeBtnRoundBinding>inflateInternal(inflater, R.layout.v6_include_btn_round, null, false, component);
  }

  public static V6IncludeBtnRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6IncludeBtnRoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the view must come from this layout for the cast to
    // hold.
    return (V6IncludeBtnRoundBinding)bind(component, view, R.layout.v6_include_btn_round);
  }
}
