/*
 * Exposes the views of the connection_attendee_list_page layout as typed final fields: two radio
 * groups of tab buttons and a FrameLayout container. It also holds a nullable isLoading value for
 * the layout's bindings. Instances come from the static inflate overloads or from bind on an
 * already inflated view. Each of these ends in the Data Binding library's inflateInternal or bind
 * with this layout id. How isLoading reaches the views is left to the concrete subclass through
 * setIsLoading.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public abstract class ConnectionAttendeeListPageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton all0;

  @NonNull
  public final RadioGroup allShareTab;

  @NonNull
  public final RadioButton connections;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioGroup headerSwitch;

  @NonNull
  public final RadioButton invitations;

  @NonNull
  public final RadioButton sharing;

  /**
   * Null until setIsLoading is called, and a null Boolean stays a distinct value from false here.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * The subclass resolves the views from the layout, and each field is final, so it holds the same
   * view for the binding's lifetime.
   */
  protected ConnectionAttendeeListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton all, RadioButton all0, RadioGroup allShareTab,
      RadioButton connections, FrameLayout container, RadioGroup headerSwitch,
      RadioButton invitations, RadioButton sharing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.all0 = all0;
    this.allShareTab = allShareTab;
    this.connections = connections;
    this.container = container;
    this.headerSwitch = headerSwitch;
    this.invitations = invitations;
    this.sharing = sharing;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root only supplies layout
   * parameters. The default component is used.
   */
  @NonNull
  public static ConnectionAttendeeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionAttendeeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectionAttendeeListPageBinding>inflateInternal(inflater, R.layout.connection_attendee_list_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ConnectionAttendeeListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionAttendeeListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectionAttendeeListPageBinding>inflateInternal(inflater, R.layout.connection_attendee_list_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from connection_attendee_list_page instead of inflating a new
   * tree.
   */
  public static ConnectionAttendeeListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionAttendeeListPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConnectionAttendeeListPageBinding)bind(component, view, R.layout.connection_attendee_list_page);
  }
}
