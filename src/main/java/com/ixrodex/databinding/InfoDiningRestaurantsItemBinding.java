/*
 * Gives a restaurant list item typed access to its eleven views: four TextViews, the logo
 * ImageView, the CButton menu, two LinearLayouts, two Guidelines and the root ConstraintLayout
 * block. The RestaurantsEntity for the row is kept in mEntity. A subclass implements setEntity and
 * receives the views through the protected constructor. The static inflate and bind overloads all
 * resolve to R.layout.info_dining_restaurants_item, and the shorter forms fall back to the default
 * binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.infos.source.entities.dining.RestaurantsEntity;
import com.ixrodex.widget.CButton;

public abstract class InfoDiningRestaurantsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoRestaurantBtns;

  @NonNull
  public final TextView infoRestaurantDesc;

  @NonNull
  public final TextView infoRestaurantFont;

  /**
   * infoRestaurantItemBegin and infoRestaurantItemEnd are ConstraintLayout guidelines; they
   * position other views and draw nothing themselves.
   */
  @NonNull
  public final Guideline infoRestaurantItemBegin;

  /**
   * The item block is the layout's root view, which the Impl takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout infoRestaurantItemBlock;

  @NonNull
  public final Guideline infoRestaurantItemEnd;

  @NonNull
  public final LinearLayout infoRestaurantLetsGo;

  @NonNull
  public final ImageView infoRestaurantLogo;

  /**
   * Typed as the app's CButton, so callers reach its own methods without a cast.
   */
  @NonNull
  public final CButton infoRestaurantMenu;

  @NonNull
  public final TextView infoRestaurantName;

  @NonNull
  public final TextView infoRestaurantTime;

  @Bindable
  protected RestaurantsEntity mEntity;

  /**
   * Parameters follow the alphabetical order of the fields. Since four share TextView, two share
   * LinearLayout and two share Guideline, swapping same-typed arguments in the Impl would still
   * compile.
   */
  protected InfoDiningRestaurantsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout infoRestaurantBtns, TextView infoRestaurantDesc,
      TextView infoRestaurantFont, Guideline infoRestaurantItemBegin,
      ConstraintLayout infoRestaurantItemBlock, Guideline infoRestaurantItemEnd,
      LinearLayout infoRestaurantLetsGo, ImageView infoRestaurantLogo, CButton infoRestaurantMenu,
      TextView infoRestaurantName, TextView infoRestaurantTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRestaurantBtns = infoRestaurantBtns;
    this.infoRestaurantDesc = infoRestaurantDesc;
    this.infoRestaurantFont = infoRestaurantFont;
    this.infoRestaurantItemBegin = infoRestaurantItemBegin;
    this.infoRestaurantItemBlock = infoRestaurantItemBlock;
    this.infoRestaurantItemEnd = infoRestaurantItemEnd;
    this.infoRestaurantLetsGo = infoRestaurantLetsGo;
    this.infoRestaurantLogo = infoRestaurantLogo;
    this.infoRestaurantMenu = infoRestaurantMenu;
    this.infoRestaurantName = infoRestaurantName;
    this.infoRestaurantTime = infoRestaurantTime;
  }

  public abstract void setEntity(@Nullable RestaurantsEntity entity);

  @Nullable
  public RestaurantsEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static InfoDiningRestaurantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningRestaurantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<InfoDiningRestaurantsItemBinding>inflateInternal(inflater, R.layout.info_dining_restaurants_item, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDiningRestaurantsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningRestaurantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned unattached and without parent layout parameters.
    return ViewDataBinding.<InfoDiningRestaurantsItemBinding>inflateInternal(inflater, R.layout.info_dining_restaurants_item, null, false, component);
  }

  @NonNull
  public static InfoDiningRestaurantsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningRestaurantsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding tied to a view already inflated from this layout; the cast relies on
    // that.
    return (InfoDiningRestaurantsItemBinding)bind(component, view, R.layout.info_dining_restaurants_item);
  }
}
