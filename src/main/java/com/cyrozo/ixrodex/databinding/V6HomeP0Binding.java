/*
 * Base binding for the v6_home_p0 layout. It exposes the included banner layout's binding, a
 * recycler view, a floating action button and the bindable NewListVM. Every static inflate and
 * bind overload ends in a ViewDataBinding call with R.layout.v6_home_p0, and the overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). setVm is abstract and left to a
 * subclass.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.v6.ui.home.tab0.NewListVM;
import com.cyrozo.ixrodex.R;

public abstract class V6HomeP0Binding extends ViewDataBinding {
  /**
   * This is the included banner layout's binding object, not a plain view, so its views and
   * variables are reached through it.
   */
  @NonNull
  public final V6LayoutBannerBinding include;

  @NonNull
  public final IRecyclerView recylerView;

  @NonNull
  public final FloatingActionButton sendToCommunity;

  /**
   * Assigned only by a subclass's setVm, and null until then.
   */
  @Bindable
  protected NewListVM mVm;

  /**
   * Subclasses pass the three references in this order, and they are kept as final fields.
   */
  protected V6HomeP0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      V6LayoutBannerBinding include, IRecyclerView recylerView,
      FloatingActionButton sendToCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recylerView = recylerView;
    this.sendToCommunity = sendToCommunity;
  }

  public abstract void setVm(@Nullable NewListVM vm);

  @Nullable
  public NewListVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6HomeP0Binding>inflateInternal(inflater, R.layout.v6_home_p0, root, attachToRoot, component);
  }

  @NonNull
  public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeP0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<V6HomeP0Binding>inflateInternal(inflater, R.layout.v6_home_p0, null, false, component);
  }

  public static V6HomeP0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6HomeP0Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes it came from v6_home_p0.
    return (V6HomeP0Binding)bind(component, view, R.layout.v6_home_p0);
  }
}
