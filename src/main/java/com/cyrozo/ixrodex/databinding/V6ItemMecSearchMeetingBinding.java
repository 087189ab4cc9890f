/*
 * Gives callers the search-result meeting row binding through static factories. Each inflate or
 * bind overload resolves to R.layout.v6_item_mec_search_meeting, and the library returns the
 * subclass built for it. No view fields or variables are exposed, so callers reach views only
 * through the root.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base for the binding of R.layout.v6_item_mec_search_meeting, a meeting row of the mec search results.
 */
public abstract class V6ItemMecSearchMeetingBinding extends ViewDataBinding {
  /**
   * Takes no views, because the layout exposes none by id. Only the generated subclass calls it.
   */
  protected V6ItemMecSearchMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<V6ItemMecSearchMeetingBinding>inflateInternal(inflater, R.layout.v6_item_mec_search_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecSearchMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root's layout attributes are not resolved until the
    // view is added.
    return ViewDataBinding.<V6ItemMecSearchMeetingBinding>inflateInternal(inflater, R.layout.v6_item_mec_search_meeting, null, false, component);
  }

  public static V6ItemMecSearchMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecSearchMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library looks up the
    // binding by the layout id given here.
    return (V6ItemMecSearchMeetingBinding)bind(component, view, R.layout.v6_item_mec_search_meeting);
  }
}
