/*
 * Base binding for the v6_home_message layout. It exposes the layout's recycler view and the
 * bindable InBoxVm variable. Every static inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.v6_home_message. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated forms. setVm is abstract, and
 * V6HomeMessageBindingImpl implements it and does the view updates.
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
import com.v6.ui.home.tab3.InBoxVm;
import com.cyrozo.ixrodex.R;

public abstract class V6HomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  /**
   * Read through getVm. Only setVm in the subclass assigns it, so it stays null until a view model
   * is supplied.
   */
  @Bindable
  protected InBoxVm mVm;

  /**
   * Subclasses pass the recycler view found in the inflated tree, and it is kept as a final field.
   */
  protected V6HomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView iRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
  }

  public abstract void setVm(@Nullable InBoxVm vm);

  @Nullable
  public InBoxVm getVm() {
    return mVm;
  }

  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6HomeMessageBinding>inflateInternal(inflater, R.layout.v6_home_message, root, attachToRoot, component);
  }

  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<V6HomeMessageBinding>inflateInternal(inflater, R.layout.v6_home_message, null, false, component);
  }

  public static V6HomeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6HomeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated. The cast assumes the view came from
    // v6_home_message.
    return (V6HomeMessageBinding)bind(component, view, R.layout.v6_home_message);
  }
}
