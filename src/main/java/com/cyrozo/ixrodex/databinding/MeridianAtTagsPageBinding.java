/*
 * Gives callers two ways to get a binding for the tracked-tags list page: inflate a new page or
 * wrap one already inflated. The short overloads add DataBindingUtil's default component and
 * forward to the overloads that call inflateInternal or bind with meridian_at_tags_page.
 * MeridianAtTagsPageBindingImpl supplies the mapping.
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
 * Base for the binding of R.layout.meridian_at_tags_page, the list of tracked tags.
 */
public abstract class MeridianAtTagsPageBinding extends ViewDataBinding {
  /**
   * _localFieldCount gives the number of observable slots; the Impl passes 0 because the layout
   * has no variables.
   */
  protected MeridianAtTagsPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the page to root; false uses root only for layout params.
    return ViewDataBinding.<MeridianAtTagsPageBinding>inflateInternal(inflater, R.layout.meridian_at_tags_page, root, attachToRoot, component);
  }

  @NonNull
  public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<MeridianAtTagsPageBinding>inflateInternal(inflater, R.layout.meridian_at_tags_page, null, false, component);
  }

  public static MeridianAtTagsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeridianAtTagsPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from meridian_at_tags_page.
    return (MeridianAtTagsPageBinding)bind(component, view, R.layout.meridian_at_tags_page);
  }
}
