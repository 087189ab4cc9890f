/*
 * Declares the data-binding class for R.layout.campus_about_fragment: eight typed view fields plus
 * one bindable CampusInfosEntity variable whose setter a subclass supplies. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and those calls build the concrete binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Instances are therefore created only through these static
 * factories, and data is then pushed with setData.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.R;
import com.ixrodex.infos.source.entities.info.CampusInfosEntity;
import com.ixrodex.widget.CButton;

public abstract class CampusAboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView infoAboutCampusBackground;

  @NonNull
  public final WebView infoAboutCampusContent;

  @NonNull
  public final ImageView infoAboutCampusIcon;

  @NonNull
  public final CButton infoAboutCampusMapBtn;

  @NonNull
  public final Guideline infoAboutCampusMapBtnBegin;

  @NonNull
  public final Guideline infoAboutCampusMapBtnEnd;

  @NonNull
  public final TextView infoAboutCampusPhone;

  @NonNull
  public final TextView infoAboutTitle;

  @Bindable
  protected CampusInfosEntity mData;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The view arguments arrive already resolved, so this constructor only stores them.
   */
  protected CampusAboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoAboutCampusBackground, WebView infoAboutCampusContent,
      ImageView infoAboutCampusIcon, CButton infoAboutCampusMapBtn,
      Guideline infoAboutCampusMapBtnBegin, Guideline infoAboutCampusMapBtnEnd,
      TextView infoAboutCampusPhone, TextView infoAboutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoAboutCampusBackground = infoAboutCampusBackground;
    this.infoAboutCampusContent = infoAboutCampusContent;
    this.infoAboutCampusIcon = infoAboutCampusIcon;
    this.infoAboutCampusMapBtn = infoAboutCampusMapBtn;
    this.infoAboutCampusMapBtnBegin = infoAboutCampusMapBtnBegin;
    this.infoAboutCampusMapBtnEnd = infoAboutCampusMapBtnEnd;
    this.infoAboutCampusPhone = infoAboutCampusPhone;
    this.infoAboutTitle = infoAboutTitle;
  }

  public abstract void setData(@Nullable CampusInfosEntity data);

  @Nullable
  public CampusInfosEntity getData() {
    return mData;
  }

  @NonNull
  public static CampusAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, so inflating without a parent yields a detached root
    // with no layout params from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CampusAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampusAboutFragmentBinding>inflateInternal(inflater, R.layout.campus_about_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CampusAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CampusAboutFragmentBinding>inflateInternal(inflater, R.layout.campus_about_fragment, null, false, component);
  }

  @NonNull
  public static CampusAboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusAboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class for this layout id, and the cast assumes the
    // view was inflated from R.layout.campus_about_fragment.
    return (CampusAboutFragmentBinding)bind(component, view, R.layout.campus_about_fragment);
  }
}
