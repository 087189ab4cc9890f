/*
 * Gives callers the meeting-type header binding through static factories. Every inflate and bind
 * overload ends at R.layout.v6_item_mec_meeting_type, and the data binding library returns the
 * concrete subclass built for that layout. The non-deprecated overloads fill in DataBindingUtil's
 * default component, and tvTitle is the one view exposed to callers.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base for the binding of R.layout.v6_item_mec_meeting_type, the header row of a meeting type in the mec
 * list.
 */
public abstract class V6ItemMecMeetingTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Only the generated subclass calls this, passing the view it found by id. tvTitle is final, so
   * it points at the same view for the life of the binding.
   */
  protected V6ItemMecMeetingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters for the inflated root.
    return ViewDataBinding.<V6ItemMecMeetingTypeBinding>inflateInternal(inflater, R.layout.v6_item_mec_meeting_type, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root's layout attributes have nothing to resolve
    // against until the caller adds the view somewhere.
    return ViewDataBinding.<V6ItemMecMeetingTypeBinding>inflateInternal(inflater, R.layout.v6_item_mec_meeting_type, null, false, component);
  }

  public static V6ItemMecMeetingTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecMeetingTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library looks up the
    // binding by the layout id given here.
    return (V6ItemMecMeetingTypeBinding)bind(component, view, R.layout.v6_item_mec_meeting_type);
  }
}
