/*
 * Abstract base for the news banner layout. It references three text views and holds the bound
 * NewsItem, and offers static factories that inflate v6_layout_banner or wrap an existing view. A
 * concrete subclass must implement setBanner to store the item and fill the views from it.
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

import pellara.widget.CTextView;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public abstract class V6LayoutBannerBinding extends ViewDataBinding {
  @NonNull
  public final CTextView bitTitle;

  @NonNull
  public final CTextView itemType;

  @NonNull
  public final CTextView summary;

  /**
   * Exposed through getBanner; set only by the subclass's setBanner.
   */
  @Bindable
  protected NewsItem mBanner;

  /**
   * The subclass locates the three text views inside _root and passes them in.
   */
  protected V6LayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView bitTitle, CTextView itemType, CTextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bitTitle = bitTitle;
    this.itemType = itemType;
    this.summary = summary;
  }

  public abstract void setBanner(@Nullable NewsItem banner);

  @Nullable
  public NewsItem getBanner() {
    return mBanner;
  }

  @NonNull
  public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root provides only layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<V6LayoutBannerBinding>inflateInternal(inflater, R.layout.v6_layout_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<V6LayoutBannerBinding>inflateInternal(inflater, R.layout.v6_layout_banner, null, false, bindingComponent);
  }

  @NonNull
  public static V6LayoutBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6LayoutBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // bind selects the binding by layout id, so the cast is valid only for views inflated from
    // v6_layout_banner.
    return (V6LayoutBannerBinding)bind(bindingComponent, view, R.layout.v6_layout_banner);
  }
}
