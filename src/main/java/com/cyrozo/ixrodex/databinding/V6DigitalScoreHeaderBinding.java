/*
 * Gives typed access to the v6_digital_score_header layout. The static inflate and bind methods
 * create a binding or attach one to an existing view. The concrete subclass fills selRegions and
 * implements setVm, and getVm returns the last view model stored. Every entry point ends in
 * ViewDataBinding with the same layout id, so this class and the layout must stay in step.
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

import com.v6.ui.digitalScore.DigitalScoreVM;
import com.cyrozo.ixrodex.R;

/**
 * Binding for v6_digital_score_header, the header of the digital-score questionnaire: the region
 * chooser (DigitalScoreActivity opens the region picker from it), showing the user's region.
 */
public abstract class V6DigitalScoreHeaderBinding extends ViewDataBinding {
  /**
   * Never null once built: the subclass takes it from the views that ViewDataBinding.mapBindings
   * collects from the layout.
   */
  @NonNull
  public final CTextView selRegions;

  @Bindable
  protected DigitalScoreVM mVm;

  protected V6DigitalScoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView selRegions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selRegions = selRegions;
  }

  /**
   * Abstract because storing the model and scheduling the rebind happen in the subclass.
   */
  public abstract void setVm(@Nullable DigitalScoreVM vm);

  @Nullable
  public DigitalScoreVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6DigitalScoreHeaderBinding>inflateInternal(inflater, R.layout.v6_digital_score_header, root, attachToRoot, component);
  }

  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved until
    // the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6DigitalScoreHeaderBinding>inflateInternal(inflater, R.layout.v6_digital_score_header, null, false, component);
  }

  public static V6DigitalScoreHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6DigitalScoreHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from v6_digital_score_header; the layout id is what selects
    // this binding class.
    return (V6DigitalScoreHeaderBinding)bind(component, view, R.layout.v6_digital_score_header);
  }
}
