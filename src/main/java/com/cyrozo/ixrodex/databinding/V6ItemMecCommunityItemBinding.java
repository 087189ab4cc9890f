/*
 * Wraps v6_item_mec_community_item with typed ImageView and TextView fields, so callers can fill
 * one community entry without findViewById. The inflate and bind overloads all end in
 * ViewDataBinding calls for this layout id. The subclass supplies the two views it found by id.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base for the binding of R.layout.v6_item_mec_community_item, one community inside a community row: its
 * image and title.
 */
public abstract class V6ItemMecCommunityItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null afterwards; the caller loads the image, because the
   * layout binds nothing.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * Has the same name as the community row's title field but belongs to this item's own layout, so
   * each binding holds its own view.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes localFieldCount 0 and the two views in this order.
   */
  protected V6ItemMecCommunityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent given as root supplies layout parameters; attachToRoot true also adds the item to
    // that parent.
    return ViewDataBinding.<V6ItemMecCommunityItemBinding>inflateInternal(inflater, R.layout.v6_item_mec_community_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the item's root layout parameters take effect only once the item is added.
    return ViewDataBinding.<V6ItemMecCommunityItemBinding>inflateInternal(inflater, R.layout.v6_item_mec_community_item, null, false, component);
  }

  public static V6ItemMecCommunityItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecCommunityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (V6ItemMecCommunityItemBinding)bind(component, view, R.layout.v6_item_mec_community_item);
  }
}
