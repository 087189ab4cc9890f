/*
 * Gives typed access to the views of a sponsor detail item layout: two CButtons, a
 * LinearLayoutCompat, an image, a progress bar and a FrameLayout, plus a bindable
 * SponsorItemEntity. Instances come from the inflate and bind methods, which all end in the
 * library call for R.layout.sponsors_detail_item and fill in the default component where none is
 * passed. The entity is stored through setEntity, which a concrete subclass implements, and read
 * back through getEntity.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.widget.CButton;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.sponsors.SponsorItemEntity;

public abstract class SponsorsDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final CButton btnGo;

  @NonNull
  public final LinearLayoutCompat btnLayout;

  @NonNull
  public final CButton btnViewAgenda;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout sponsorsLogo;

  /**
   * Holds the last entity given to setEntity; it is null until one is set or when null is passed.
   */
  @Bindable
  protected SponsorItemEntity mEntity;

  /**
   * Parameters follow the order of the view fields, so a subclass must pass its mapped views in
   * exactly this order or the fields would hold the wrong views.
   */
  protected SponsorsDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CButton btnGo, LinearLayoutCompat btnLayout, CButton btnViewAgenda, ImageView middle,
      ProgressBar progressBar, FrameLayout sponsorsLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.btnLayout = btnLayout;
    this.btnViewAgenda = btnViewAgenda;
    this.middle = middle;
    this.progressBar = progressBar;
    this.sponsorsLogo = sponsorsLogo;
  }

  /**
   * This class only declares the setter; how the entity reaches the views depends on the
   * implementation.
   */
  public abstract void setEntity(@Nullable SponsorItemEntity entity);

  @Nullable
  public SponsorItemEntity getEntity() {
    // Returns the stored entity, which is null before setEntity is called.
    return mEntity;
  }

  @NonNull
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sponsors_detail_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding created for this
    // layout.
    return ViewDataBinding.<SponsorsDetailItemBinding>inflateInternal(inflater, R.layout.sponsors_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sponsors_detail_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SponsorsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsorsDetailItemBinding>inflateInternal(inflater, R.layout.sponsors_detail_item, null, false, component);
  }

  public static SponsorsDetailItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated sponsors_detail_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SponsorsDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view by layout id, then casts it.
    return (SponsorsDetailItemBinding)bind(component, view, R.layout.sponsors_detail_item);
  }
}
