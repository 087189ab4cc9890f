/*
 * Declares the typed handle for the campus slide-menu header layout. It exposes the avatar, three
 * text views and the constraint root as final fields, and holds the bound UserEntity in mUser,
 * which subclasses fill through setUser. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.slide_menu_campus_header, so callers get
 * a concrete binding whose views match that layout.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.widget.AvatarView;

public abstract class SlideMenuCampusHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView slideMenuAvatar;

  @NonNull
  public final TextView slideMenuCampusCompany;

  @NonNull
  public final TextView slideMenuCampusName;

  @NonNull
  public final TextView slideMenuCampusTitle;

  @NonNull
  public final ConstraintLayout slideMenuHeaderLayout;

  @Bindable
  protected UserEntity mUser;

  protected SlideMenuCampusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView slideMenuAvatar, TextView slideMenuCampusCompany, TextView slideMenuCampusName,
      TextView slideMenuCampusTitle, ConstraintLayout slideMenuHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideMenuAvatar = slideMenuAvatar;
    this.slideMenuCampusCompany = slideMenuCampusCompany;
    this.slideMenuCampusName = slideMenuCampusName;
    this.slideMenuCampusTitle = slideMenuCampusTitle;
    this.slideMenuHeaderLayout = slideMenuHeaderLayout;
  }

  /**
   * Implementations store the user, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setUser(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  @NonNull
  public static SlideMenuCampusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every entry
    // point shares one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideMenuCampusHeaderBinding>inflateInternal(inflater, R.layout.slide_menu_campus_header, root, attachToRoot, component);
  }

  @NonNull
  public static SlideMenuCampusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<SlideMenuCampusHeaderBinding>inflateInternal(inflater, R.layout.slide_menu_campus_header, null, false, component);
  }

  public static SlideMenuCampusHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideMenuCampusHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (SlideMenuCampusHeaderBinding)bind(component, view, R.layout.slide_menu_campus_header);
  }
}
