/*
 * Declares the views of the notification-sending layout, three included section bindings and a
 * bindable SendNotificationVM, and provides static inflate and bind entry points. The constructor
 * only stores the references it is handed. setVm is left to a subclass, and getVm returns whatever
 * mVm holds. The overloads without a component use DataBindingUtil's default component and
 * delegate to the overloads that take one.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.melvetix.widget.title.TitleBar;
import com.v6.ui.notification.admin.SendNotificationVM;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivitySendNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout isAdditional1;

  @NonNull
  public final EditText isAdditional2Input;

  @NonNull
  public final LinearLayout isAdditional2Option;

  /**
   * One of three fields with the same include binding type; linkNotification, meetingAttendees and
   * template are separate binding objects, one for each include of that layout.
   */
  @NonNull
  public final V6IncludeSendNotificationBinding linkNotification;

  @NonNull
  public final CTextView mAdditional1Description;

  @NonNull
  public final V6IncludeSendNotificationBinding meetingAttendees;

  @NonNull
  public final CTextView submit;

  @NonNull
  public final V6IncludeSendNotificationBinding template;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written by the subclass in setVm and read by getVm.
   */
  @Bindable
  protected SendNotificationVM mVm;

  protected V6ActivitySendNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout isAdditional1, EditText isAdditional2Input,
      LinearLayout isAdditional2Option, V6IncludeSendNotificationBinding linkNotification,
      CTextView mAdditional1Description, V6IncludeSendNotificationBinding meetingAttendees,
      CTextView submit, V6IncludeSendNotificationBinding template, TitleBar titleBar) {
    // _localFieldCount sets how many observable registration slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.isAdditional1 = isAdditional1;
    this.isAdditional2Input = isAdditional2Input;
    this.isAdditional2Option = isAdditional2Option;
    this.linkNotification = linkNotification;
    this.mAdditional1Description = mAdditional1Description;
    this.meetingAttendees = meetingAttendees;
    this.submit = submit;
    this.template = template;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable SendNotificationVM vm);

  @Nullable
  public SendNotificationVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<V6ActivitySendNotificationBinding>inflateInternal(inflater, R.layout.v6_activity_send_notification, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<V6ActivitySendNotificationBinding>inflateInternal(inflater, R.layout.v6_activity_send_notification, null, false, component);
  }

  public static V6ActivitySendNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivitySendNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout, then casts it
    // to this type.
    return (V6ActivitySendNotificationBinding)bind(component, view, R.layout.v6_activity_send_notification);
  }
}
