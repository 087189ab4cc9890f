/*
 * Declares the binding type for the v6_item_attendee layout. It has thirteen view fields, from the
 * accept and ignore buttons to the leader name, company and description text views, plus one
 * bindable AttendeeItemVo read through getData. The concrete binding supplies the views through
 * the constructor and implements setData. The static inflate and bind overloads create a new
 * binding or attach one to an existing view, and the shorter overloads use DataBindingUtil's
 * default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.ixrodex.widget.AvatarView;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

public abstract class V6ItemAttendeeBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn accept;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final RoundRectBtn ignore;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout invitationsButtons;

  @NonNull
  public final RelativeLayout smBlock;

  @NonNull
  public final CTextView smLb1;

  @NonNull
  public final CTextView smLb2;

  @NonNull
  public final CTextView smPercent;

  @NonNull
  public final CTextView tvLeaderCompany;

  @NonNull
  public final CTextView tvLeaderDescription;

  @NonNull
  public final CTextView tvLeaderName;

  /**
   * The bound attendee, null until setData runs; getData returns it as is.
   */
  @Bindable
  protected AttendeeItemVo mData;

  /**
   * Views arrive in parameter order, and the concrete binding must cast its slots in that same
   * order, or a field ends up holding the wrong view.
   */
  protected V6ItemAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn accept, AvatarView avatar, FrameLayout avatarLayout, RoundRectBtn ignore,
      ImageView imageView5, LinearLayout invitationsButtons, RelativeLayout smBlock, CTextView smLb1,
      CTextView smLb2, CTextView smPercent, CTextView tvLeaderCompany,
      CTextView tvLeaderDescription, CTextView tvLeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.ignore = ignore;
    this.imageView5 = imageView5;
    this.invitationsButtons = invitationsButtons;
    this.smBlock = smBlock;
    this.smLb1 = smLb1;
    this.smLb2 = smLb2;
    this.smPercent = smPercent;
    this.tvLeaderCompany = tvLeaderCompany;
    this.tvLeaderDescription = tvLeaderDescription;
    this.tvLeaderName = tvLeaderName;
  }

  /**
   * The concrete binding stores the value, marks it dirty and requests a rebind that fills the
   * avatar, the three text views and the linkedInIcon visibility.
   */
  public abstract void setData(@Nullable AttendeeItemVo Data);

  @Nullable
  public AttendeeItemVo getData() {
    return mData;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, forwarding to the
   * four-argument overload with the default component.
   */
  @NonNull
  public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ItemAttendeeBinding>inflateInternal(inflater, R.layout.v6_item_attendee, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view, for
   * example inside a list adapter.
   */
  @NonNull
  public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ItemAttendeeBinding>inflateInternal(inflater, R.layout.v6_item_attendee, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static V6ItemAttendeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemAttendeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6ItemAttendeeBinding)bind(component, view, R.layout.v6_item_attendee);
  }
}
