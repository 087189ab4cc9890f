/*
 * Exposes the three CTextView children of the v6_item_mec_today layout as final fields and offers
 * static ways to get a binding for that layout, either by inflating it or by attaching to a view
 * already inflated from it. A subclass supplies the actual views through the protected
 * constructor. The layout has no variables, so callers set text on these views directly.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemMecTodayBinding extends ViewDataBinding {
  @NonNull
  public final CTextView tvTodayActivities;

  @NonNull
  public final CTextView tvTodayDate;

  @NonNull
  public final CTextView tvTodayOfWeek;

  /**
   * The views arrive already resolved; the subclass decides which array slot feeds which
   * parameter, so its order must stay in step with this signature.
   */
  protected V6ItemMecTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView tvTodayActivities, CTextView tvTodayDate, CTextView tvTodayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTodayActivities = tvTodayActivities;
    this.tvTodayDate = tvTodayDate;
    this.tvTodayOfWeek = tvTodayOfWeek;
  }

  @NonNull
  public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout parameters, and the returned root
    // is not yet added to it.
    return ViewDataBinding.<V6ItemMecTodayBinding>inflateInternal(inflater, R.layout.v6_item_mec_today, parent, attachToParent, component);
  }

  @NonNull
  public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root starts detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parentless overloads end here, with the layout id fixed to v6_item_mec_today.
    return ViewDataBinding.<V6ItemMecTodayBinding>inflateInternal(inflater, R.layout.v6_item_mec_today, null, false, component);
  }

  public static V6ItemMecTodayBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v6_item_mec_today.
    return (V6ItemMecTodayBinding)bind(component, view, R.layout.v6_item_mec_today);
  }
}
