/*
 * Exposes the title text view and the FlexboxLayout of v6_item_mec_community to callers, who fill
 * them directly because the layout binds no data. Instances come from the inflate overloads or
 * from bind on an existing view. All of these go through ViewDataBinding with this layout id, and
 * the concrete subclass supplies the two views.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cyrozo.ixrodex.R;

/**
 * Base for the binding of R.layout.v6_item_mec_community, a community row of the mec list: its title and
 * the box the community items are added to.
 */
public abstract class V6ItemMecCommunityBinding extends ViewDataBinding {
  /**
   * A FlexboxLayout wraps its children onto a new line when they run out of width, so child views
   * added here flow in rows.
   */
  @NonNull
  public final FlexboxLayout flCommunities;

  /**
   * Non-null and final; set once from the subclass's lookup by id.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views already found by the subclass, with the flex box first and the title
   * second. The subclass passes localFieldCount 0 for this layout.
   */
  protected V6ItemMecCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout flCommunities, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCommunities = flCommunities;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Variant that uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false is the usual choice inside list adapters, which attach rows themselves.
    return ViewDataBinding.<V6ItemMecCommunityBinding>inflateInternal(inflater, R.layout.v6_item_mec_community, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the row's root layout parameters are not applied until it is added to a
    // parent.
    return ViewDataBinding.<V6ItemMecCommunityBinding>inflateInternal(inflater, R.layout.v6_item_mec_community, null, false, component);
  }

  public static V6ItemMecCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view whose layout is v6_item_mec_community; the id picks the binding class.
    return (V6ItemMecCommunityBinding)bind(component, view, R.layout.v6_item_mec_community);
  }
}
