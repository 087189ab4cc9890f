/*
 * Declares the contract for one footer button: a nullable text description and a nullable image
 * resource id, kept as bindable fields. The implementing class turns the abstract setters into
 * rebinds. The static helpers inflate or bind the v6_news_footer_item layout, and the news footer
 * binding holds five instances of it.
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

public abstract class V6NewsFooterItemBinding extends ViewDataBinding {
  @Bindable
  protected String mDescription;

  /**
   * Boxed Integer so that null is allowed; the implementation unboxes a null to 0 before use.
   */
  @Bindable
  protected Integer mImage;

  /**
   * The subclass supplies the local field count, and the item implementation passes 0 because it
   * observes nothing.
   */
  protected V6NewsFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setImage(@Nullable Integer image);

  @Nullable
  public Integer getImage() {
    return mImage;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is false the view is not
   * added, and the caller must add it.
   */
  @NonNull
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (V6NewsFooterItemBinding)inflateInternal(inflater, R.layout.v6_news_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (V6NewsFooterItemBinding)inflateInternal(inflater, R.layout.v6_news_footer_item, null, false, component);
  }

  public static V6NewsFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6NewsFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6NewsFooterItemBinding)bind(component, view, R.layout.v6_news_footer_item);
  }
}
