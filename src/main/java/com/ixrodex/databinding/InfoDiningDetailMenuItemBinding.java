/*
 * Holds typed references to the views of the dining menu-item layout and the FoodsEntity shown in
 * it. A concrete subclass receives the views through the protected constructor and implements
 * setFood; getFood reads mFood back. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.info_dining_detail_menu_item, and the shorter forms pass the
 * default binding component. Callers inflate or bind first, then set the food so that the Impl can
 * push its name, price and description into the text views.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.infos.source.entities.dining.FoodsEntity;
import com.google.android.flexbox.FlexboxLayout;

public abstract class InfoDiningDetailMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView infoFoodCardColor;

  @NonNull
  public final TextView infoFoodDesc;

  @NonNull
  public final FlexboxLayout infoFoodIngredient;

  @NonNull
  public final TextView infoFoodName;

  @NonNull
  public final TextView infoFoodPrice;

  @Bindable
  protected FoodsEntity mFood;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount is the number of
   * observable fields the base class watches; the Impl passes 0.
   */
  protected InfoDiningDetailMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView infoFoodCardColor, TextView infoFoodDesc, FlexboxLayout infoFoodIngredient,
      TextView infoFoodName, TextView infoFoodPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoFoodCardColor = infoFoodCardColor;
    this.infoFoodDesc = infoFoodDesc;
    this.infoFoodIngredient = infoFoodIngredient;
    this.infoFoodName = infoFoodName;
    this.infoFoodPrice = infoFoodPrice;
  }

  public abstract void setFood(@Nullable FoodsEntity food);

  @Nullable
  public FoodsEntity getFood() {
    return mFood;
  }

  @NonNull
  public static InfoDiningDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, which is null unless one was set
    // on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated view is added to root;
    // when false, root only supplies layout parameters.
    return ViewDataBinding.<InfoDiningDetailMenuItemBinding>inflateInternal(inflater, R.layout.info_dining_detail_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDiningDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<InfoDiningDetailMenuItemBinding>inflateInternal(inflater, R.layout.info_dining_detail_menu_item, null, false, component);
  }

  @NonNull
  public static InfoDiningDetailMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast depends on the
    // view coming from info_dining_detail_menu_item.
    return (InfoDiningDetailMenuItemBinding)bind(component, view, R.layout.info_dining_detail_menu_item);
  }
}
