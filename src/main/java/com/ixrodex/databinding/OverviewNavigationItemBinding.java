/*
 * Declares the binding for one navigation item, made of four views from the
 * overview_navigation_item layout and a nullable HomeIcons entity, along with static helpers that
 * either inflate that layout or bind an existing view to it. setEntity is abstract and left to a
 * concrete subclass; the parent navigation binding calls it with one list element per item.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.main.source.meetings.entities.HomeIcons;

public abstract class OverviewNavigationItemBinding extends ViewDataBinding {
  /**
   * The four views are fixed at construction and are declared non-null.
   */
  @NonNull
  public final LinearLayout navigationItem;

  @NonNull
  public final TextView navigationItemCount;

  @NonNull
  public final ImageView navigationItemImage;

  @NonNull
  public final TextView navigationItemName;

  /**
   * Bindable entity for this item; getEntity returns whatever this field holds, which is null by
   * default.
   */
  @Bindable
  protected HomeIcons mEntity;

  protected OverviewNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navigationItem, TextView navigationItemCount, ImageView navigationItemImage,
      TextView navigationItemName) {
    // _localFieldCount tells ViewDataBinding how many local field ids the concrete binding
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationItem = navigationItem;
    this.navigationItemCount = navigationItemCount;
    this.navigationItemImage = navigationItemImage;
    this.navigationItemName = navigationItemName;
  }

  /**
   * The parent binding passes null here whenever its list has fewer entries than this item's
   * position.
   */
  public abstract void setEntity(@Nullable HomeIcons entity);

  @Nullable
  public HomeIcons getEntity() {
    return mEntity;
  }

  @NonNull
  public static OverviewNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and the caller chooses whether the root view is attached
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates overview_navigation_item and returns the binding created for it.
    return ViewDataBinding.<OverviewNavigationItemBinding>inflateInternal(inflater, R.layout.overview_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<OverviewNavigationItemBinding>inflateInternal(inflater, R.layout.overview_navigation_item, null, false, component);
  }

  @NonNull
  public static OverviewNavigationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewNavigationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from overview_navigation_item; the cast holds only for a view
    // from that layout.
    return (OverviewNavigationItemBinding)bind(component, view, R.layout.overview_navigation_item);
  }
}
