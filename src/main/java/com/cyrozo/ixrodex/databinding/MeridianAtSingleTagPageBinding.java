/*
 * Static entry points that inflate R.layout.meridian_at_single_tag_page or attach a binding to a
 * view inflated from it. All inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads end in ViewDataBinding.bind. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is passed, which is null unless one was set.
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
 * Base for the binding of R.layout.meridian_at_single_tag_page, the page of one tracked tag.
 */
public abstract class MeridianAtSingleTagPageBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected MeridianAtSingleTagPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters; attachToRoot true also adds the page to it.
    return ViewDataBinding.<MeridianAtSingleTagPageBinding>inflateInternal(inflater, R.layout.meridian_at_single_tag_page, root, attachToRoot, component);
  }

  @NonNull
  public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the page's XML layout parameters are not used until it is added to a
    // container.
    return ViewDataBinding.<MeridianAtSingleTagPageBinding>inflateInternal(inflater, R.layout.meridian_at_single_tag_page, null, false, component);
  }

  public static MeridianAtSingleTagPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeridianAtSingleTagPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to the view when there is one, otherwise creates one
    // for this layout id, which is what makes the cast valid.
    return (MeridianAtSingleTagPageBinding)bind(component, view, R.layout.meridian_at_single_tag_page);
  }
}
