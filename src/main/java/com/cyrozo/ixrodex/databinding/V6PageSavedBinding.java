/*
 * Declares the saved page binding: one IRecyclerView reference, a bindable SavedVM and the static
 * ways to obtain the binding. Every inflate overload ends in inflateInternal with the
 * v6_page_saved layout, and the bind overloads bind an existing view against that layout. The
 * forms without a component argument use DataBindingUtil's default component. A concrete subclass
 * fills recylerView through the protected constructor and implements setVm.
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

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.ui.news.save.SavedVM;
import com.cyrozo.ixrodex.R;

public abstract class V6PageSavedBinding extends ViewDataBinding {
  // views
  @NonNull
  public final IRecyclerView recylerView;
  // variables
  @Bindable
  protected SavedVM mVm;

  protected V6PageSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView recylerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recylerView = recylerView;
  }

  /**
   * Subclasses implement this. getVm only returns what is in mVm, so a setVm that does not assign
   * mVm leaves getVm returning the earlier value.
   */
  public abstract void setVm(@Nullable SavedVM vm);

  @Nullable
  public SavedVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6PageSavedBinding>inflateInternal(inflater, R.layout.v6_page_saved, root, attachToRoot, component);
  }

  @NonNull
  public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<V6PageSavedBinding>inflateInternal(inflater, R.layout.v6_page_saved, null, false, component);
  }

  @NonNull
  public static V6PageSavedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageSavedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.v6_page_saved is a V6PageSavedBinding.
    return (V6PageSavedBinding)bind(component, view, R.layout.v6_page_saved);
  }
}
