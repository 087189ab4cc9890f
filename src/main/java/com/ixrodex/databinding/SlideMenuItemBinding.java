/*
 * Declares the typed handle for one slide-menu row: a count text, a description text and an icon
 * image, plus the HomeIcons entity in mEntity, which subclasses set through setEntity. The static
 * inflate and bind overloads route to ViewDataBinding with R.layout.slide_menu_item; those without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.main.source.meetings.entities.HomeIcons;

public abstract class SlideMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView slideMenuCount;

  @NonNull
  public final TextView slideMenuDescription;

  @NonNull
  public final ImageView slideMenuIcon;

  @Bindable
  protected HomeIcons mEntity;

  protected SlideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView slideMenuCount, TextView slideMenuDescription, ImageView slideMenuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideMenuCount = slideMenuCount;
    this.slideMenuDescription = slideMenuDescription;
    this.slideMenuIcon = slideMenuIcon;
  }

  /**
   * Implementations record the entity and schedule a rebind; the views change on the later binding
   * pass.
   */
  public abstract void setEntity(@Nullable HomeIcons entity);

  @Nullable
  public HomeIcons getEntity() {
    return mEntity;
  }

  @NonNull
  public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies the layout parameters the row is inflated
    // with.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideMenuItemBinding>inflateInternal(inflater, R.layout.slide_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SlideMenuItemBinding>inflateInternal(inflater, R.layout.slide_menu_item, null, false, component);
  }

  public static SlideMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for an existing row view of this layout.
    return (SlideMenuItemBinding)bind(component, view, R.layout.slide_menu_item);
  }
}
