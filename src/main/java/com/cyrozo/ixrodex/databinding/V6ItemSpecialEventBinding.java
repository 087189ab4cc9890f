/*
 * Abstract base for the special-event item layout. It holds references to the six child views and
 * the bound SpeacilEventRes, and offers static factories that either inflate the layout or wrap an
 * already inflated view. The concrete subclass implements setData and fills the views from the
 * data.
 */
package com.cyrozo.ixrodex.databinding;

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

import com.ixrodex.widget.CButton;
import com.v6.data.response.SpeacilEventRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSpecialEventBinding extends ViewDataBinding {
  @NonNull
  public final CButton btn;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setData and read by its executeBindings.
   */
  @Bindable
  protected SpeacilEventRes mData;

  /**
   * The subclass finds the views in the inflated layout and hands them in here, so each public
   * field refers to a view inside _root.
   */
  protected V6ItemSpecialEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btn, TextView date, TextView description, ImageView image, TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.date = date;
    this.description = description;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setData(@Nullable SpeacilEventRes data);

  @Nullable
  public SpeacilEventRes getData() {
    return mData;
  }

  @NonNull
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds the matching binding. When attachToRoot is
    // false, root is used only for layout parameters.
    return ViewDataBinding.<V6ItemSpecialEventBinding>inflateInternal(inflater, R.layout.v6_item_special_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated with no parent, so it is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<V6ItemSpecialEventBinding>inflateInternal(inflater, R.layout.v6_item_special_event, null, false, bindingComponent);
  }

  @NonNull
  public static V6ItemSpecialEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSpecialEventBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind chooses the binding class by the layout id. The cast holds only if the view was
    // inflated from v6_item_special_event.
    return (V6ItemSpecialEventBinding)bind(bindingComponent, view, R.layout.v6_item_special_event);
  }
}
