/*
 * Abstract binding for the list-select dialog layout. It holds the title bar and the recycler view
 * as final fields, each set once by the subclass constructor. Instances come from the inflate
 * overloads, which inflate R.layout.v6_dialog_list_select, or from bind on a view already inflated
 * from that layout. The non-deprecated forms pass DataBindingUtil's default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

/**
 * Binding for v6_dialog_list_select, the centred one-choice list dialog: a title bar (its Done
 * action is added by CenterPickerBuilder.fix) over the list of choices. It has no variables.
 */
public abstract class V6DialogListSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar title;

  protected V6DialogListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar title) {
    // The superclass is built first with the local field count the subclass passes (zero for this
    // layout), then the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters for the
    // root.
    return ViewDataBinding.<V6DialogListSelectBinding>inflateInternal(inflater, R.layout.v6_dialog_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's container layout attributes are not applied and the view is not
    // attached.
    return ViewDataBinding.<V6DialogListSelectBinding>inflateInternal(inflater, R.layout.v6_dialog_list_select, null, false, component);
  }

  public static V6DialogListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6DialogListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create; the cast holds only for roots of
    // this layout.
    return (V6DialogListSelectBinding)bind(component, view, R.layout.v6_dialog_list_select);
  }
}
