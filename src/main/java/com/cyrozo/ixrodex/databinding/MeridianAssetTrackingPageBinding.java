/*
 * Static factories for the binding of R.layout.meridian_asset_tracking_page. Each inflate overload
 * passes this layout id to ViewDataBinding.inflateInternal, and each bind overload passes it to
 * ViewDataBinding.bind. The overloads lacking a component forward
 * DataBindingUtil.getDefaultComponent(), which stays null unless set.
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
 * Base for the binding of R.layout.meridian_asset_tracking_page, the asset tracking map page.
 */
public abstract class MeridianAssetTrackingPageBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the binding of this
   * page tracks none.
   */
  protected MeridianAssetTrackingPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; attachToRoot true also adds the inflated page to
    // it.
    return ViewDataBinding.<MeridianAssetTrackingPageBinding>inflateInternal(inflater, R.layout.meridian_asset_tracking_page, root, attachToRoot, component);
  }

  @NonNull
  public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the page's XML layout parameters apply only once it is added to
    // a container.
    return ViewDataBinding.<MeridianAssetTrackingPageBinding>inflateInternal(inflater, R.layout.meridian_asset_tracking_page, null, false, component);
  }

  public static MeridianAssetTrackingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeridianAssetTrackingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if any, else creates one for this layout; the
    // layout id guarantees the cast.
    return (MeridianAssetTrackingPageBinding)bind(component, view, R.layout.meridian_asset_tracking_page);
  }
}
