/*
 * Declares the binding type for the v6_include_toolbar layout. It holds the baseTitleBar view and
 * five bindable values (title, titlemode, backBtnVisible, avatarUrl, secondTitle) that are read
 * through getters, while the setters are left abstract for the concrete binding. The static
 * inflate and bind overloads all create the binding through ViewDataBinding; the shorter ones fill
 * in DataBindingUtil's default component.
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

import com.melvetix.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class V6IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar baseTitleBar;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mTitlemode;

  @Bindable
  protected Boolean mBackBtnVisible;

  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected String mSecondTitle;

  /**
   * Takes the title bar that the concrete binding looked up; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected V6IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar baseTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleBar = baseTitleBar;
  }

  /**
   * Each abstract setter pairs with a getter that returns the stored field as is, which stays null
   * until the setter runs.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitlemode(@Nullable Integer Titlemode);

  @Nullable
  public Integer getTitlemode() {
    return mTitlemode;
  }

  public abstract void setBackBtnVisible(@Nullable Boolean BackBtnVisible);

  @Nullable
  public Boolean getBackBtnVisible() {
    return mBackBtnVisible;
  }

  public abstract void setAvatarUrl(@Nullable String AvatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setSecondTitle(@Nullable String SecondTitle);

  @Nullable
  public String getSecondTitle() {
    return mSecondTitle;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6IncludeToolbarBinding>inflateInternal(inflater, R.layout.v6_include_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6IncludeToolbarBinding>inflateInternal(inflater, R.layout.v6_include_toolbar, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static V6IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6IncludeToolbarBinding)bind(component, view, R.layout.v6_include_toolbar);
  }
}
