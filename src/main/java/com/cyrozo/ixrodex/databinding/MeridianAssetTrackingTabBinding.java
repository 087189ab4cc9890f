/*
 * Factory methods that inflate R.layout.meridian_asset_tracking_tab or bind a view already built
 * from it. The inflate overloads lead to ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads lead to ViewDataBinding.bind. Overloads with no component pass
 * DataBindingUtil.getDefaultComponent(), null unless one has been set.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base for the binding of R.layout.meridian_asset_tracking_tab, a tab of the asset tracking page.
 */
public abstract class MeridianAssetTrackingTabBinding extends ViewDataBinding {
  /**
   * Subclasses give the count of observable fields they observe; this tab's binding gives 0.
   */
  protected MeridianAssetTrackingTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when not null, supplies layout parameters, and attachToRoot decides whether the tab
    // view is added to it.
    return ViewDataBinding.<MeridianAssetTrackingTabBinding>inflateInternal(inflater, R.layout.meridian_asset_tracking_tab, root, attachToRoot, component);
  }

  @NonNull
  public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tab's XML layout parameters are not applied until it is placed in a
    // container.
    return ViewDataBinding.<MeridianAssetTrackingTabBinding>inflateInternal(inflater, R.layout.meridian_asset_tracking_tab, null, false, component);
  }

  public static MeridianAssetTrackingTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeridianAssetTrackingTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already attached to the view or builds one for this layout; the cast
    // holds because the id maps to this type.
    return (MeridianAssetTrackingTabBinding)bind(component, view, R.layout.meridian_asset_tracking_tab);
  }
}
