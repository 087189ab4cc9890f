/*
 * Base type for a selectable list row in layout v6_item_dialog_list_select. It holds two bindable
 * values, a description string and a nullable isSelected flag, and exposes no public view fields.
 * The static inflate and bind calls use DataBindingUtil.getDefaultComponent() when no component is
 * given and pass the layout id to inflateInternal or bind. Both setters are abstract, so the
 * subclass stores each value and schedules the rebind.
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

public abstract class V6ItemDialogListSelectBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mDescription;
  @Bindable
  protected Boolean mIsSelected;

  protected V6ItemDialogListSelectBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount) {
    // Only the component, root and local field count are passed up; the subclass holds the row's
    // views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDescription(@Nullable String description);

  /**
   * Gets the description.
   */
  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  /**
   * Gets the isSelected.
   */
  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return V6ItemDialogListSelectBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row is added to root; otherwise root only supplies layout
    // parameters.
    return (V6ItemDialogListSelectBinding)ViewDataBinding.<V6ItemDialogListSelectBinding>inflateInternal(inflater, R.layout.v6_item_dialog_list_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return V6ItemDialogListSelectBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, leaving it to the caller to attach the returned root.
    return (V6ItemDialogListSelectBinding)ViewDataBinding.<V6ItemDialogListSelectBinding>inflateInternal(inflater, R.layout.v6_item_dialog_list_select, null, false, bindingComponent);
  }

  public static V6ItemDialogListSelectBinding bind(@NonNull View view) {
    return V6ItemDialogListSelectBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemDialogListSelectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated v6_item_dialog_list_select layout for the cast to
    // hold.
    return (V6ItemDialogListSelectBinding)bind(bindingComponent, view, R.layout.v6_item_dialog_list_select);
  }
}
