/*
 * Declares the typed handle for the slide_menu_campus_footer layout on the data binding runtime:
 * six public final view fields and static inflate and bind factories. All four inflate overloads
 * lead to ViewDataBinding.inflateInternal, and both bind overloads lead to ViewDataBinding.bind.
 * When the caller gives no component, the default one from DataBindingUtil is passed. The runtime
 * then produces the concrete subclass for this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;

/**
 * A data binding for the {@code slide_menu_campus_footer} layout.
 * <p>
 * Views that have a resource ID are added as fields to this binding.
 */
public abstract class SlideMenuCampusFooterBinding extends ViewDataBinding {
  /**
   * Each field is set once by the protected constructor, which the concrete subclass calls with
   * views the runtime has already located.
   */
  @NonNull
  public final TextView slideMenuCampusDomain;

  @NonNull
  public final ImageView slideMenuCampusLogo;

  @NonNull
  public final TextView slideMenuFooterCopyright;

  @NonNull
  public final TextView slideMenuFooterTerms;

  @NonNull
  public final TextView slideMenuFooterVersion;

  @NonNull
  public final LinearLayout versionFooter;

  /**
   * _localFieldCount goes straight to ViewDataBinding for its observed-field tracking. The
   * subclass passes 0 because it observes nothing.
   */
  protected SlideMenuCampusFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView slideMenuCampusDomain, ImageView slideMenuCampusLogo,
      TextView slideMenuFooterCopyright, TextView slideMenuFooterTerms, TextView slideMenuFooterVersion,
      LinearLayout versionFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideMenuCampusDomain = slideMenuCampusDomain;
    this.slideMenuCampusLogo = slideMenuCampusLogo;
    this.slideMenuFooterCopyright = slideMenuFooterCopyright;
    this.slideMenuFooterTerms = slideMenuFooterTerms;
    this.slideMenuFooterVersion = slideMenuFooterVersion;
    this.versionFooter = versionFooter;
  }

  @NonNull
  public static SlideMenuCampusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads do the actual work; the non-deprecated ones only add
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<SlideMenuCampusFooterBinding>inflateInternal(inflater, R.layout.slide_menu_campus_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SlideMenuCampusFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideMenuCampusFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form with a null root and attachToRoot false, so the footer comes
    // back detached.
    return ViewDataBinding.<SlideMenuCampusFooterBinding>inflateInternal(inflater, R.layout.slide_menu_campus_footer, null, false, component);
  }

  /**
   * Meant for a view already inflated from slide_menu_campus_footer; the runtime chooses the
   * binding class by that layout id.
   */
  public static SlideMenuCampusFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideMenuCampusFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (SlideMenuCampusFooterBinding)bind(component, view, R.layout.slide_menu_campus_footer);
  }
}
