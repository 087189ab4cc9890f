/*
 * Base type for a menu row in layout v6_item_fiter_menu. It holds four views (a LinearLayout
 * container, two text views and an image) and one bindable NewTypeRes.Data value. Each static
 * inflate or bind call that takes no component forwards with
 * DataBindingUtil.getDefaultComponent(), and then passes the layout id to inflateInternal or bind.
 * setData is abstract, so the subclass stores the value and decides how it reaches the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemFiterMenuBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout contents;
  @NonNull
  public final CTextView hideLabel;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final CTextView label;
  // variables
  @Bindable
  protected NewTypeRes.Data mData;

  /**
   * Each view reference is final and set once from the subclass's view slots.
   */
  protected V6ItemFiterMenuBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout contents, @NonNull CTextView hideLabel,
      @NonNull ImageView icon, @NonNull CTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.hideLabel = hideLabel;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setData(@Nullable NewTypeRes.Data data);

  /**
   * Gets the data.
   */
  @Nullable
  public NewTypeRes.Data getData() {
    // Returns the value last passed to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return V6ItemFiterMenuBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row is added to root; otherwise root only supplies layout
    // parameters.
    return (V6ItemFiterMenuBinding)ViewDataBinding.<V6ItemFiterMenuBinding>inflateInternal(inflater, R.layout.v6_item_fiter_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return V6ItemFiterMenuBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return (V6ItemFiterMenuBinding)ViewDataBinding.<V6ItemFiterMenuBinding>inflateInternal(inflater, R.layout.v6_item_fiter_menu, null, false, bindingComponent);
  }

  public static V6ItemFiterMenuBinding bind(@NonNull View view) {
    return V6ItemFiterMenuBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemFiterMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated v6_item_fiter_menu layout for the cast to hold.
    return (V6ItemFiterMenuBinding)bind(bindingComponent, view, R.layout.v6_item_fiter_menu);
  }
}
