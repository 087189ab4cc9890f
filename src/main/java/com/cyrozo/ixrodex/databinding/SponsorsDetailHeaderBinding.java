/*
 * Wraps the sponsors detail header layout, whose only view is a text view exposed as test,
 * together with a bindable header string. The static inflate and bind methods all route to the
 * library with R.layout.sponsors_detail_header and fill in the default component where none is
 * given. setHeader, implemented in the concrete class, carries the string into that text view.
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

import com.cyrozo.ixrodex.R;

public abstract class SponsorsDetailHeaderBinding extends ViewDataBinding {
  /**
   * This is the layout's only view; the concrete binding receives it as the root itself.
   */
  @NonNull
  public final CTextView test;

  /**
   * Holds the last value passed to setHeader and is null until one is set.
   */
  @Bindable
  protected String mHeader;

  protected SponsorsDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.test = test;
  }

  /**
   * null is allowed and is passed on to the text view as is.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    // Returns the stored value, which may not match the text on screen until a binding pass runs.
    return mHeader;
  }

  @NonNull
  public static SponsorsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sponsors_detail_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SponsorsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding created for this
    // layout.
    return ViewDataBinding.<SponsorsDetailHeaderBinding>inflateInternal(inflater, R.layout.sponsors_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sponsors_detail_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SponsorsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsorsDetailHeaderBinding>inflateInternal(inflater, R.layout.sponsors_detail_header, null, false, component);
  }

  public static SponsorsDetailHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an inflated sponsors_detail_header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SponsorsDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view by layout id, then casts it.
    return (SponsorsDetailHeaderBinding)bind(component, view, R.layout.sponsors_detail_header);
  }
}
