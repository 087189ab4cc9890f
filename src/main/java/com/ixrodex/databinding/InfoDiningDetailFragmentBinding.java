/*
 * Declares the data-binding contract for the restaurant detail screen. It exposes the seven
 * referenced views and one bindable variable, a RestaurantsEntity, that drives what those views
 * show. Callers create it through the inflate or bind factories, all of which route through
 * ViewDataBinding with this screen's layout id. The concrete subclass then fills the views from
 * the entity. Setting the entity through setEntity is what triggers an update of the views; the
 * getter only reads the stored value.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.infos.source.entities.dining.RestaurantsEntity;
import com.ixrodex.widget.CButton;

public abstract class InfoDiningDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoRestaurantDesc;

  @NonNull
  public final Guideline infoRestaurantItemBegin;

  @NonNull
  public final Guideline infoRestaurantItemEnd;

  @NonNull
  public final CButton infoRestaurantLetsGo;

  @NonNull
  public final ImageView infoRestaurantLogo;

  @NonNull
  public final LinearLayout infoRestaurantMenu;

  @NonNull
  public final TextView infoRestaurantTime;

  /**
   * Written by the subclass's setEntity and read during its binding pass; it may be null, and the
   * views then get null values.
   */
  @Bindable
  protected RestaurantsEntity mEntity;

  protected InfoDiningDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoRestaurantDesc, Guideline infoRestaurantItemBegin,
      Guideline infoRestaurantItemEnd, CButton infoRestaurantLetsGo, ImageView infoRestaurantLogo,
      LinearLayout infoRestaurantMenu, TextView infoRestaurantTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRestaurantDesc = infoRestaurantDesc;
    this.infoRestaurantItemBegin = infoRestaurantItemBegin;
    this.infoRestaurantItemEnd = infoRestaurantItemEnd;
    this.infoRestaurantLetsGo = infoRestaurantLetsGo;
    this.infoRestaurantLogo = infoRestaurantLogo;
    this.infoRestaurantMenu = infoRestaurantMenu;
    this.infoRestaurantTime = infoRestaurantTime;
  }

  /**
   * Abstract so that the generated subclass can mark the entity as dirty and request a rebind
   * whenever the value changes.
   */
  public abstract void setEntity(@Nullable RestaurantsEntity entity);

  @Nullable
  public RestaurantsEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static InfoDiningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so any adapters registered there apply to
    // this screen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, which for this
    // layout is the generated implementation class.
    return ViewDataBinding.<InfoDiningDetailFragmentBinding>inflateInternal(inflater, R.layout.info_dining_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDiningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching form but with no parent, so getRoot is returned detached.
    return ViewDataBinding.<InfoDiningDetailFragmentBinding>inflateInternal(inflater, R.layout.info_dining_detail_fragment, null, false, component);
  }

  @NonNull
  public static InfoDiningDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDiningDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an info_dining_detail_fragment layout. The cast assumes the
    // binding created for that layout id is this type.
    return (InfoDiningDetailFragmentBinding)bind(component, view, R.layout.info_dining_detail_fragment);
  }
}
