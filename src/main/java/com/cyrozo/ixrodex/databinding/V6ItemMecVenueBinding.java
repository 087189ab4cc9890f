/*
 * Holds direct references to the eight views of the v6_item_mec_venue layout (two ImageViews, a
 * FrameLayout and five CTextViews) and provides the static inflate and bind entry points for it.
 * The layout declares no variables, so nothing is filled in automatically. Callers get a binding
 * and then write titles, content, images and the unread view themselves through the public fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemMecVenueBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a binding always refers to the views
   * of the tree it was created for.
   */
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout ivImageBox;

  @NonNull
  public final CTextView tvContent;

  @NonNull
  public final CTextView tvSubTitle1;

  @NonNull
  public final CTextView tvSubTitle2;

  @NonNull
  public final CTextView tvTitle;

  @NonNull
  public final CTextView unread;

  /**
   * Parameters follow the field order; the subclass maps its slot array onto them in this order.
   */
  protected V6ItemMecVenueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, ImageView ivImage, FrameLayout ivImageBox, CTextView tvContent,
      CTextView tvSubTitle1, CTextView tvSubTitle2, CTextView tvTitle, CTextView unread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.ivImage = ivImage;
    this.ivImageBox = ivImageBox;
    this.tvContent = tvContent;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
    this.unread = unread;
  }

  @NonNull
  public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The overloads that take a component are marked deprecated; the ones without a component
    // reach them by passing the default.
    return ViewDataBinding.<V6ItemMecVenueBinding>inflateInternal(inflater, R.layout.v6_item_mec_venue, parent, attachToParent, component);
  }

  @NonNull
  public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters until it is added somewhere.
    return ViewDataBinding.<V6ItemMecVenueBinding>inflateInternal(inflater, R.layout.v6_item_mec_venue, null, false, component);
  }

  public static V6ItemMecVenueBinding bind(@NonNull View view) {
    // Binds to an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecVenueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v6_item_mec_venue.
    return (V6ItemMecVenueBinding)bind(component, view, R.layout.v6_item_mec_venue);
  }
}
