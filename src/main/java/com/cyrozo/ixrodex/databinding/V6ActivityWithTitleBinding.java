/*
 * Abstract binding for the titled-activity frame. It exposes the drawer layout root, the title
 * bar, the content frame and the right drawer frame as final fields, plus the bindable titlteVm
 * variable. The concrete subclass maps the views and implements the setter. Callers get an
 * instance through the inflate and bind methods, all of which resolve to
 * R.layout.v6_activity_with_title.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melvetix.widget.title.TitleBar;
import com.v6.ui.TitleVM;
import com.cyrozo.ixrodex.R;

/**
 * Binding for v6_activity_with_title, the frame of every BaseTitleActivity: a drawer layout holding
 * the shared title bar, the page body and the right-side drawer. titlteVm is the title bar's state.
 */
public abstract class V6ActivityWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar baseTitleBar;

  @NonNull
  public final FrameLayout contentBody;

  /**
   * In the concrete binding this is slot 0, the layout's root view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout rightDrawer;

  @Bindable
  protected TitleVM mTitlteVm;

  protected V6ActivityWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar baseTitleBar, FrameLayout contentBody, DrawerLayout drawerLayout,
      FrameLayout rightDrawer) {
    // The superclass is built first, then the four final views are stored in the order the
    // parameters list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleBar = baseTitleBar;
    this.contentBody = contentBody;
    this.drawerLayout = drawerLayout;
    this.rightDrawer = rightDrawer;
  }

  /**
   * The subclass stores the value and marks the binding dirty.
   */
  public abstract void setTitlteVm(@Nullable TitleVM titlteVm);

  @Nullable
  public TitleVM getTitlteVm() {
    // Returns the last value passed to setTitlteVm, or null before the first call.
    return mTitlteVm;
  }

  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters; with true,
    // the root is also added to the parent.
    return ViewDataBinding.<V6ActivityWithTitleBinding>inflateInternal(inflater, R.layout.v6_activity_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no container layout parameters.
    return ViewDataBinding.<V6ActivityWithTitleBinding>inflateInternal(inflater, R.layout.v6_activity_with_title, null, false, component);
  }

  public static V6ActivityWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated root of this layout; the layout id picks the binding class,
    // and the cast relies on it.
    return (V6ActivityWithTitleBinding)bind(component, view, R.layout.v6_activity_with_title);
  }
}
